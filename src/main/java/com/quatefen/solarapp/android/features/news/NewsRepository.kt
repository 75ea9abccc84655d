/*
 * Fetches news from the API and removes items the current user has already read, where read ids
 * are kept in a local table through the DAO. `getNews` first tries to build a personalized request
 * from the session user and a Firebase Messaging token. If there is no user or that step fails, it
 * calls the API without parameters instead. `setNewsAsRead` writes asynchronously on the IO
 * dispatcher and returns immediately, so callers get no completion or error signal.
 */
package com.quatefen.solarapp.android.features.news

import app.core.extension.error

import com.google.firebase.messaging.FirebaseMessaging
import com.quatefen.solarapp.android.db.dao.UserReadNewsDao
import com.quatefen.solarapp.android.db.entities.UserReadNewsEntity
import com.quatefen.solarapp.android.network.QuatefenApi
import com.quatefen.solarapp.android.network.model.StaticPage
import com.quatefen.solarapp.android.network.model.request.GetNewsRequest

import common.user.QuatefenSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class NewsRepository @Inject constructor(private val api: QuatefenApi, val session: QuatefenSession, val dao: UserReadNewsDao) {

    /**
     * Convenience overload that wraps a single id in a list.
     */
    fun setNewsAsRead(newsId: Int) = setNewsAsRead(listOf(newsId))

    /**
     * Launched in GlobalScope, so the write is not cancelled when the calling dialog goes away.
     * Rows use `session.userId.orEmpty()`, the same key `getNews` queries with, so written ids and
     * filtered ids stay matched.
     */
    fun setNewsAsRead(newsIds: List<Int>) {
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(newsIds.map {
                UserReadNewsEntity(userId = session.userId.orEmpty(), newsId = it)
            })
        }
    }


    /**
     * Missing optional user fields become empty strings or false. Any exception, including a
     * failed token fetch, is logged and turned into null, which makes `getNews` use the
     * unparameterized call.
     */
    private suspend fun getNewsRequest(): GetNewsRequest? {
        try {
            val user = session.user
            if (user != null) {
                val userId = user.id
                val email = user.email ?: ""
                val firstName = user.firstName ?: ""
                val lastName = user.lastName ?: ""
                val country = user.country ?: ""
                val language = user.language?.code ?: ""
                val isInstaller = user.isInstaller ?: false
                val tosAccept = user.tosAccept ?: false

                // Suspends until the Firebase task completes and throws if the task fails.
                val token = FirebaseMessaging.getInstance().getToken().await()

                return GetNewsRequest(
                        portalId = userId,
                        email = email,
                        firstName = firstName,
                        lastName = lastName,
                        country = country,
                        language = language,
                        isInstaller = isInstaller,
                        privacyConfirmed = tosAccept,
                        firebaseUid = token,
                        platform = "android")
            }
        } catch (e: Exception) {
            error(e)
        }

        return null
    }


    /**
     * Returns null on an HTTP error or any exception, and a possibly empty list otherwise. For
     * example, if the server returns ids 1, 2 and 3 and the DAO holds 2, the result is the items
     * with ids 1 and 3.
     */
    suspend fun getNews(): List<StaticPage>? {
        return try {
            val request = getNewsRequest()

            val response =
                    if (request != null) api.getNews(request).await()
                    else api.getNews().await()

            if (response.isSuccessful) {
                // A null body makes `!!` throw; the catch below turns that into null.
                val news = response.body()!!.toMutableList()
                // Hide news the current user has already read
                val readNewsId = dao.getReadNews(session.userId.orEmpty())
                // `showAlways` items are never inserted as read, so this never removes them.
                news.removeAll { readNewsId.contains(it.id) }
                news
            } else {
                null
            }
        } catch (e: Exception) {
            error(e)
            null
        }
    }

}

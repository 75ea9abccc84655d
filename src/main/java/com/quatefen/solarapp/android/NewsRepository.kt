/*
 * Fetches news pages and drops those the session user has already read, using the DAO's stored
 * read ids. getNews asks getNewsRequest for a user-specific request and calls the plain endpoint
 * when it gets null. setNewsAsRead writes those ids in the background, so a getNews started right
 * after may still return the pages.
 */
package com.quatefen.solarapp.android

import app.core.extension.error
import com.google.firebase.iid.FirebaseInstanceId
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

class NewsRepository(
    private val api: QuatefenApi,
    private val session: QuatefenSession,
    private val dao: UserReadNewsDao
) {
    suspend fun getNews(): List<StaticPage>? = try {
        val request = getNewsRequest()
        (if (request != null) {
            api.getNews(request)
        } else {
            api.getNews()
        }).await().let {
            // A failed HTTP status returns null, the same as a thrown exception.
            if (it.isSuccessful) {
                it.body()!!.toMutableList().also {
                    // Removes each page whose id is among the user's stored read ids.
                    dao.getReadNews(session.userId).let { ids ->
                        it.removeAll { ids.contains(it.id) }
                    }
                }
            } else {
                null
            }
        }
    } catch (e: Exception) {
        error(e)
        null
    }

    /**
     * Gives null when no user is logged in or the token lookup throws, which sends getNews to the
     * plain call.
     */
    internal suspend fun getNewsRequest(): GetNewsRequest? = try {
        session.user?.let { user ->
            GetNewsRequest(
                user.id,
                user.email,
                user.firstName,
                user.lastName,
                user.country,
                user.language,
                user.isInstaller,
                user.tosAccept,
                FirebaseInstanceId.getInstance().instanceId.await().token,
                "android"
            )
        }
    } catch (e: Exception) {
        error(e)
        null
    }

    fun setNewsAsRead(newsIds: List<Int>) {
        // Runs the insert on the IO dispatcher without waiting, so this returns before the rows
        // are stored.
        GlobalScope.launch(Dispatchers.IO) {
            dao.insert(newsIds.map { UserReadNewsEntity(userId = session.userId, newsId = it) })
        }
    }

    fun setNewsAsRead(newsId: Int) = setNewsAsRead(listOf(newsId))
}

/*
 * Fetches a static page by id in the user's language and wraps its content in a bundled HTML
 * template. Failures are logged and return null. Coroutine cancellation is rethrown instead.
 */
package com.quatefen.solarapp.android.network.repository

import android.content.Context
import app.core.extension.error
import com.quatefen.solarapp.android.network.QuatefenApi
import com.quatefen.solarapp.android.network.model.StaticPage
import common.user.QuatefenSession
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

class QuatefenStaticRepository(
    private val context: Context,
    private val api: QuatefenApi,
    private val session: QuatefenSession
) {

    private fun getFormattedHtml(context: Context, content: String): String {
        val template = context.assets.open("about/template.html").bufferedReader().use { it.readText() }
        return template.replace("{{content}}", content)
    }

    /**
     * Keeps the part before the first hyphen, e.g. "de-AT" gives "de". A missing user, language or
     * code throws and falls back to "en".
     */
    private fun getLocaleId(): String =
        try { session.user?.language?.code!!.split("-").first() } catch (e: Exception) { error(e); "en" }

    suspend fun getStaticPage(pageId: String): FormattedStaticPage? = try {
        val response = api.getStaticPageAsync(pageId, getLocaleId()).await()
        when (response.isSuccessful) {
            true -> FormattedStaticPage(response.body()!!.headline, getFormattedHtml(context, response.body()!!.content))
            else -> null
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error(e)
        null
    }

    companion object {
        const val idImprint = "imprint"
        const val idPrivacy = "privacy"
    }
}

/*
 * States a web page screen can be in: loading, error, or content from a remote URL, a local file,
 * or an embedded static page.
 */
package com.quatefen.solarapp.android.features.web_page

import com.quatefen.solarapp.android.network.repository.FormattedStaticPage

sealed class WebState {
    object Loading : WebState()

    data class UrlPage(
        val title: String,
        val url: String,
        /**
         * Optional JavaScript snippet for the page.
         */
        val javascriptCode: String? = null,
    ) : WebState()

    data class LocalFilePage(
        val title: String,
        val filePath: String,
    ) : WebState()

    /**
     * Holds the formatted page itself instead of a location to load.
     */
    data class EmbedHtmlPage(
        val formattedStaticPage: FormattedStaticPage,
    ) : WebState()

    object Error : WebState()
}

/*
 * Sealed set of states for a web content screen: loading, remote URL, local file, embedded
 * formatted HTML page, or error.
 */
package com.quatefen.solarapp.android.vm

import com.quatefen.solarapp.android.network.repository.FormattedStaticPage

sealed class WebState {
    object Loading : WebState()
    data class UrlPage(val title: String, val url: String) : WebState()
    data class LocalFilePage(val title: String, val filePath: String) : WebState()
    data class EmbedHtmlPage(val formattedStaticPage: FormattedStaticPage) : WebState()
    object Error : WebState()
}

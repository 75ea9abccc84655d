/*
 * Describes which page WebPageVM shows: a remote URL, an embedded HTML page fetched by id, or a
 * bundled file. Title and file are string resource ids that WebPageVM resolves.
 */
package com.quatefen.solarapp.android.vm

import com.quatefen.solarapp.android.R

import java.io.Serializable

sealed class WebPageData: Serializable {
    data class Url(val title: Int, val url: String) : WebPageData()
    data class EmbedHtml(val pageId: String) : WebPageData()
    data class LocalFile(val title: Int, val file: Int) : WebPageData()

    companion object {
        val imprint = EmbedHtml("imprint")
        val dataProtection = EmbedHtml("privacy")
        val licenseInformation = LocalFile(R.string.license_information, R.string.credits_file)
    }
}

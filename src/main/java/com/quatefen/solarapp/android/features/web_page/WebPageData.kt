/*
 * Describes what a web page screen shows: a URL titled by a string resource or by plain text,
 * optionally with JavaScript code, an embedded HTML page picked by id, or a local file. Being
 * Serializable, every variant can be passed wherever Java serialization is accepted.
 */
package com.quatefen.solarapp.android.features.web_page

import androidx.annotation.StringRes
import app.core.R
import java.io.Serializable

sealed class WebPageData : Serializable {

    data class Url(
        @StringRes val title: Int,
        val url: String
    ) : WebPageData()

    data class UrlWithTitle(
        val title: String,
        val url: String,
        val javascriptCode: String? = null
    ) : WebPageData()

    data class EmbedHtml(
        val pageId: String
    ) : WebPageData()

    /**
     * Both fields are string resource ids, so the file is found through a string resource, not a
     * raw resource.
     */
    data class LocalFile(
        @StringRes val title: Int,
        @StringRes val file: Int
    ) : WebPageData()

    /**
     * The fixed pages are built once, and each getter returns that same instance every time.
     */
    companion object {

        private val imprintPage = EmbedHtml("imprint")

        private val dataProtectionPage = EmbedHtml("privacy")

        private val licenseInformationFile = LocalFile(
            title = R.string.license_information,
            file = R.string.credits_file
        )


        val imprint: EmbedHtml
            get() {
                return imprintPage
            }

        val dataProtection: EmbedHtml
            get() {
                return dataProtectionPage
            }

        val licenseInformation: LocalFile
            get() {
                return licenseInformationFile
            }
    }
}

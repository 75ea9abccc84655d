package app.core.tab.web

import android.content.Intent
import android.net.Uri

/**
 * Builds the intent that opens a web page in the user's browser.
 */
class WebIntentBuilder {

    fun build(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
}

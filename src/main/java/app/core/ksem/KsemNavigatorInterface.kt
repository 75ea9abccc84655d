/*
 * Abstracts navigation from a fragment to a first-open screen or a full-screen web view, both
 * given WebViewData.
 */
package app.core.ksem

import androidx.fragment.app.Fragment
import app.core.webview.WebViewData

interface KsemNavigatorInterface {
	fun navigateToFirstOpenFragment(fragment: Fragment, data: WebViewData)

	fun navigateToFullScreenWebViewFragment(fragment: Fragment, data: WebViewData)
}

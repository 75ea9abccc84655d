/*
 * Implements KsemNavigatorInterface by opening either the KSEM intro screen or the full-screen web
 * view from the given fragment. Both use the slide-in animation and pass the WebViewData
 * unchanged.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

import androidx.fragment.app.Fragment
import app.core.extension.navigateWithSlideInAnimation
import app.core.ksem.KsemNavigatorInterface
import app.core.webview.FullScreenWebviewFragment
import app.core.webview.WebViewData

class KsemNavigator : KsemNavigatorInterface {

	override fun navigateToFirstOpenFragment(fragment: Fragment, webViewData: WebViewData) = fragment.navigateWithSlideInAnimation(KsemFirstOpenFragment.newInstance(webViewData))

	override fun navigateToFullScreenWebViewFragment(fragment: Fragment, webViewData: WebViewData) = fragment.navigateWithSlideInAnimation(FullScreenWebviewFragment.newInstance(webViewData))
}

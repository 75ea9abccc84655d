/*
 * Decides which screen opens when a device entry is touched. The wallbox overload builds the web
 * address from a serial number and delegates to the general overload. That overload loads the
 * stored token for the device and packs it into WebViewData. If the config enables the first-time
 * dialog and it has not been shown for this device and user, the flag is set and the first-open
 * screen is shown. Otherwise, navigation goes straight to the full-screen web view.
 */
package app.core.ksem

import androidx.fragment.app.Fragment
import app.core.ConfigInterface
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface
import app.core.webview.WebViewData
import common.home.KsemWebAddressType
import common.model.datasource.DataSource
import javax.inject.Inject

class KsemUseCase @Inject constructor(
	private val config: ConfigInterface,
	private val ksemAccessTokenPreferences: KsemAccessTokenPreferencesInterface,
	private val ksemTokenDialogPreferences: KsemTokenDialogPreferences,
) {
	/**
	 * Field-injected, so it must be set before either onKsemTouch runs; otherwise the lateinit
	 * access throws.
	 */
	@Inject
	lateinit var ksemNavigator: KsemNavigatorInterface

	fun onKsemTouch(
		fragment: Fragment,
		serialNumber: String?,
		dataSource: DataSource?
	) {
		// A null or empty serial or a missing data source makes the touch a no-op.
		if (serialNumber.isNullOrEmpty() || dataSource == null) return
		onKsemTouch(
			fragment,
			KsemWebAddressType.WALLBOX.toWebAddress(serialNumber),
			dataSource.name,
			dataSource.id,
		)
	}

	fun onKsemTouch(
		fragment: Fragment,
		webAddress: String,
		title: String,
		deviceId: Long
	) {
		val dialogShown = ksemTokenDialogPreferences.getDialogPreference(deviceId)
		// The token is null when nothing is stored for this device, and it is passed on as is.
		val tokenPreferencesData = ksemAccessTokenPreferences.getTokenPreferencesData(deviceId)
		val data = WebViewData(
			address = webAddress,
			token = tokenPreferencesData.token,
			name = title,
			deviceId = deviceId,
		)
		if (config.isKsemFirstTimeDialogEnabled && !dialogShown) {
			// The flag is written before navigating, so every later touch for this device and user
			// opens the web view directly.
			ksemTokenDialogPreferences.setDialogPreference(deviceId, true)
			ksemNavigator.navigateToFirstOpenFragment(fragment, data)
		} else {
			ksemNavigator.navigateToFullScreenWebViewFragment(fragment, data)
		}
	}
}

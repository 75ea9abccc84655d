/*
 * Declares read-only configuration supplied by an implementation: identifiers, locales, endpoint
 * URLs, sign-on settings, timeouts, delays and feature flags. AppSettings reads only
 * defaultPlantId, where a non-empty value overrides the stored preference.
 */
package app.core

interface ConfigInterface {
    val applicationId: String
    val defaultPlantId: String
    val flavor: String
    val defaultLocale: String
    val supportedLocales: List<String>
    val urlApiLevel: String
    val timeoutNetworkConnect: Long
    val isKsemFirstTimeDialogEnabled: Boolean
    val ssoAuthority: String
    val ssoScopes: List<String>
    val restApiUrl: String
    val deviceWifiName: String
    val delayCheckIsUpgradeRequired: Long
    val ssoRegisterLink: String
    val ssoEditProfileLink: String
    val urlApiShop: String
    val urlApiTerminal: String
    val urlApiUserInfo: String
    val isBiometricsEnabled: Boolean
    val dateFormat: String
    val usercentricsSettingId: String
    val placesApiKey: String
}

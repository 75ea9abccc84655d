/*
 * Supplies the app's ConfigInterface values as one object. The server addresses are getters, read
 * again on each access, so setting common.Config.serverUrl at run time redirects all of them at
 * once. The other values are fixed when the object is first used.
 */
package com.quatefen.solarapp.android

import app.core.ConfigInterface

/**
 * The app's configuration. Server addresses: while common.Config.serverUrl is set, all of them
 * point at that server.
 */
object Config : ConfigInterface {
    override val restApiUrl: String
        get() = common.Config.serverUrl ?: "https://portal-api.example/api/"

    override val urlApiShop: String
        get() = common.Config.serverUrl ?: "https://shop-api.example/api/"

    override val urlApiTerminal: String
        get() = common.Config.serverUrl ?: "https://terminal-api.example/api/"

    /**
     * The override is joined with no separator, so it must end in a slash: an override S/ gives
     * S/api-level here and S/userinfo below.
     */
    override val urlApiLevel: String
        get() = common.Config.serverUrl?.plus("api-level") ?: "https://portal-api.example/api-level"

    override val urlApiUserInfo: String
        get() = common.Config.serverUrl?.plus("userinfo") ?: "https://sso.example/userinfo"

    /**
     * The sign-in authority falls back to the same override as the API addresses.
     */
    override val ssoAuthority: String
        get() = common.Config.serverUrl ?: "https://sso.example/"

    override val ssoScopes: List<String> = listOf("openid", "offline_access")
    /**
     * Kept with its {locale} placeholder unreplaced.
     */
    override val ssoRegisterLink: String = "https://sso.example/register?lang={locale}"
    override val ssoEditProfileLink: String = "https://sso.example/profile"
    override val applicationId: String = "com.quatefen.solarapp.android"
    override val defaultPlantId: String = ""
    /**
     * Stored as FlavorType's string value, so comparisons are made against that text.
     */
    override val flavor: String = FlavorType.PROD.value
    override val defaultLocale: String = "en"
    override val supportedLocales: List<String> = listOf("en")
    /** Milliseconds. */
    override val timeoutNetworkConnect: Long = 10_000
    override val isKsemFirstTimeDialogEnabled: Boolean = true
    override val deviceWifiName: String = "plenticore"
    /** Milliseconds between two upgrade-required checks. */
    override val delayCheckIsUpgradeRequired: Long = 60_000
    override val isBiometricsEnabled: Boolean = true
    override val dateFormat: String = "dd.MM.yyyy"
    override val usercentricsSettingId: String = "solarapp-cmp"
    override val placesApiKey: String = "DEFAULT_API_KEY"
}

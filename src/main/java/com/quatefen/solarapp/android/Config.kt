package com.quatefen.solarapp.android

/**
 * Server addresses of the app. While common.Config.serverUrl is set, all of them point at that
 * server.
 */
object Config {
    val restApiUrl: String
        get() = common.Config.serverUrl ?: "https://portal-api.example/api/"

    val urlApiShop: String
        get() = common.Config.serverUrl ?: "https://shop-api.example/api/"

    val urlApiTerminal: String
        get() = common.Config.serverUrl ?: "https://terminal-api.example/api/"

    val urlApiLevel: String
        get() = common.Config.serverUrl?.plus("api-level") ?: "https://portal-api.example/api-level"

    val urlApiUserInfo: String
        get() = common.Config.serverUrl?.plus("userinfo") ?: "https://sso.example/userinfo"
}

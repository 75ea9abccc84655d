/*
 * Gson maps the login reply's snake_case token fields onto these properties; token_type lands in
 * bearer.
 */
package com.quatefen.solarapp.android.network.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val bearer: String,
    @SerializedName("expires_in") val expiresIn: Int
)

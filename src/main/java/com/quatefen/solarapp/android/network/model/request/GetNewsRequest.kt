/*
 * Carries the user and device profile sent with a news request. Gson writes each property under
 * the JSON key in its @SerializedName annotation, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package com.quatefen.solarapp.android.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * All ten fields are non-null constructor values.
 */
data class GetNewsRequest
(
        @SerializedName("PortalId")
        val portalId: String,
        @SerializedName("Email")
        val email:String,
        @SerializedName("FirstName")
        val firstName:String,
        @SerializedName("LastName")
        val lastName: String,
        @SerializedName("Country")
        val country: String,
        @SerializedName("Language")
        val language:String,
        @SerializedName("IsInstaller")
        val isInstaller:Boolean,
        @SerializedName("PrivacyConfirmed")
        val privacyConfirmed:Boolean,
        @SerializedName("FirebaseUid")
        val firebaseUid:String,
        @SerializedName("Platform")
        val platform:String
)

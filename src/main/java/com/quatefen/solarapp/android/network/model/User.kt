package com.quatefen.solarapp.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * Represents user model.
 */
data class User(
    /** Unique identification of user. */
    @SerializedName("Id") val id: String,
    /** User's email address. */
    @SerializedName("Email") val email: String,
    /** User's first name. */
    @SerializedName("FirstName") val firstName: String,
    /** User's last name. */
    @SerializedName("LastName") val lastName: String,
    /** User's country */
    @SerializedName("Country") val country: String,
    @SerializedName("Language") val language: String
)

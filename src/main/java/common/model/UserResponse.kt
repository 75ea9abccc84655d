/*
 * An immutable, Serializable value holding a user's profile, contact, company and permission data,
 * where only id must be non-null.
 */
package common.model

import common.model.plant.PermissionType
import common.user.Language
import java.io.Serializable

/**
 * When omitted, isInstaller and tosAccept default to false, marketingOptIn to null, and
 * permissionTypes to an empty list rather than null.
 */
data class UserResponse(
    val id: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val country: String?,
    val language: Language?,
    val isInstaller: Boolean? = false,
    val tosAccept: Boolean? = false,
    val timezone: String?,
    val city: String?,
    val mobileNumber: String?,
    val phoneNumber: String?,
    val postCode: String?,
    val state: String?,
    val street: String?,
    val streetNumber: String?,
    val companyName: String?,
    val companyUrl: String?,
    val permissionTypes: List<PermissionType> = listOf(),
    val marketingOptIn: Boolean? = null
) : Serializable

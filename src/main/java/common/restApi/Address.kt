package common.restApi

import kotlinx.serialization.Serializable

/**
 * Every field may be absent from the JSON.
 */
@Serializable
data class Address(
    val city: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val postCode: String? = null,
    val state: String? = null,
    val street: String? = null,
    val streetNumber: String? = null,
)

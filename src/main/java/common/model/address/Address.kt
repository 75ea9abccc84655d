/*
 * Stores an address with non-null fields and default coordinates, and renders it as two kinds of
 * text, both built from trimmed parts.
 */
package common.model.address

import java.io.Serializable
import kotlin.text.trim

data class Address(
    val city: String = "",
    val country: String = "",
    val latitude: Double = DEFAULT_LATITUDE,
    val longitude: Double = DEFAULT_LONGITUDE,
    val postCode: String = "",
    val state: String = "",
    val street: String = "",
    val streetNumber: String = "",
) : Serializable {

    fun toAddressString(): String {
        // Only the outer whitespace is trimmed, so a blank middle part leaves a double space:
        // postCode "1", city "", country "Y" gives "1  Y".
        return "${postCode.trim()} ${city.trim()} ${country.trim()}".trim()
    }

    fun toLocationString(): String {
        return StringBuilder().apply {
            append(country.trim())
            if (street.isNotBlank()) {
                append("-${street.trim()}")
                if (streetNumber.isNotBlank()) {
                    append("+${streetNumber.trim()}")
                }
            }
            // isNotBlank() here checks the builder's own text, so ", " is added only after a
            // country or street part was written, e.g. "DE-Main+5, 123 X".
            if (isNotBlank() && (postCode.isNotBlank() || city.isNotBlank())) {
                append(", ")
            }
            append(postCode.trim())
            if (postCode.isNotBlank() && city.isNotBlank()) {
                append(" ")
            }
            append(city.trim())
        }.toString()
    }

    companion object {
        /**
         * These coordinates are used whenever no latitude or longitude is given.
         */
        const val DEFAULT_LATITUDE = 51.163361
        const val DEFAULT_LONGITUDE = 10.447683
    }
}

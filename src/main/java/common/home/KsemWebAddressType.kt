/*
 * Maps each web view to a relative path, joined onto a given base URL after a slash.
 */
package common.home

enum class KsemWebAddressType(val address: String) {
    WALLBOX("e-mobility/app?view=apponly"),
    CLOUD("tariffs/app?view=apponly"),
    MONEY("quatefen-solar-portal/app?view=apponly");

    fun toWebAddress(baseUrl: String): String {
        return "$baseUrl/$address"
    }
}

/*
 * Lists the supported currencies by code and maps a code string back to its entry.
 */
package common.model

@Suppress("EnumEntryName")
enum class Currency(val code: String) {
    USD("USD"),
    JPY("JPY"),
    AUD("AUD"),
    CAD("CAD"),
    CNH("CNH"),
    SEK("SEK"),
    NZD("NZD"),
    MXN("MXN"),
    EUR("EUR"),
    TRY("TRY"),
    INR("INR"),
    RUB("RUB"),
    BRL("BRL"),
    ZAR("ZAR"),
    PKR("PKR"),
    CHF("CHF"),
    PLN("PLN");

    companion object {
        val allCases: List<Currency> = values().asList()
        fun fromCode(code: String?): Currency {
            // The return inside map exits fromCode at the first exact match, so null or unknown
            // codes fall through to EUR.
            entries.map { ct -> if (ct.code == code) return ct }
            return EUR
        }
    }
}

/*
 * Lists the consent templates the app handles, each with its template id string.
 */
package app.core.consent

enum class ConsentTemplateIdType(val value: String) {
    FIREBASE("42vRvlulK96R-F"),
    FIREBASE_CLOUD_MESSAGING("Mp0TG-j8k"),
    FIREBASE_CRASHLYTICS("cE0B0wy4Z"),
    GOOGLE_MAPS("S1pcEj_jZX"),
    AZURE_ACTIVE_DIRECTORY_B2C("EVhPGKuTEOecfG"),
    LOKALISE("-nOxrc41v9Y2IV"),
    ACCUWEATHER("VVvfh_1vLpcX83");

    /**
     * True only for AZURE_ACTIVE_DIRECTORY_B2C, matched by its id string.
     */
    fun isRequired() = value == AZURE_ACTIVE_DIRECTORY_B2C.value
}

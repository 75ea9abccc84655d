// Stand-in for the Usercentrics CMP configuration that the real SDK downloads for a settings id:
// the data processing services (templates) that the app asks consent for.
package com.usercentrics.sdk

internal object UsercentricsSettings {
    private val settings = mapOf(
        "solarapp-cmp" to listOf(
            "42vRvlulK96R-F", "Mp0TG-j8k", "cE0B0wy4Z", "S1pcEj_jZX", "EVhPGKuTEOecfG", "-nOxrc41v9Y2IV", "VVvfh_1vLpcX83",
        ),
    )

    fun services(settingsId: String): List<String> = settings[settingsId].orEmpty()
}

/*
 * Immutable record of global SDK settings; only the last known app version may be null.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkGlobalConfig(
    val userUUID: String,
    val bundleId: Long,
    val lastKnownAppVersion: String?
)

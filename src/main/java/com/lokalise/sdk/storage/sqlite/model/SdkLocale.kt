/*
 * Mutable locale entry whose defaults let it be created empty and filled in afterwards.
 */
package com.lokalise.sdk.storage.sqlite.model

internal data class SdkLocale(var langId: String = "", var isDefault: Boolean = false)

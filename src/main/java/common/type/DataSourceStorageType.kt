/*
 * Enumerates the storage kinds listed in the schema, and safeValueOf maps any unlisted string to
 * UNKNOWN__.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class DataSourceStorageType(val rawValue: String) {
  /**
   * UNKNOWN is a real schema value, distinct from the UNKNOWN__ fallback: safeValueOf("UNKNOWN")
   * returns this constant.
   */
  UNKNOWN("UNKNOWN"),

  BLOBSTORAGE("BLOBSTORAGE"),

  FILESHARESTORAGE("FILESHARESTORAGE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DataSourceStorageType", listOf("UNKNOWN", "BLOBSTORAGE", "FILESHARESTORAGE"))

    /**
     * Any string not exactly matching a listed rawValue falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): common.type.DataSourceStorageType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<common.type.DataSourceStorageType> = arrayOf(
      UNKNOWN,
      BLOBSTORAGE,
      FILESHARESTORAGE,
    )
  }
}

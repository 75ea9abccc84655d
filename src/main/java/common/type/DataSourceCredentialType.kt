/*
 * Maps each credential-type string from the GraphQL schema to a Kotlin enum constant, with
 * UNKNOWN__ catching any string this enum does not list. safeValueOf turns a raw server string
 * into a constant. The type descriptor and knownValues cover only the 21 listed values.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class DataSourceCredentialType(val rawValue: String) {
  AURORAVISION("AURORAVISION"),

  FTP("FTP"),

  E3DC("E3DC"),

  ENECSYS("ENECSYS"),

  HELIOCLIM3("HELIOCLIM3"),

  QUATEFEN("QUATEFEN"),

  METEOTEST("METEOTEST"),

  NEDAP("NEDAP"),

  OPENWEATHERMAP("OPENWEATHERMAP"),

  POWERONE("POWERONE"),

  SOLANDEO("SOLANDEO"),

  SOLAREDGE("SOLAREDGE"),

  SOLARWATT("SOLARWATT"),

  SONNEN("SONNEN"),

  STECA("STECA"),

  SUNNYPORTALAPI("SUNNYPORTALAPI"),

  SUNWATTMANAGER("SUNWATTMANAGER"),

  METEOCONTROLWEBLOG("METEOCONTROLWEBLOG"),

  E3DCAPI("E3DCAPI"),

  SMA("SMA"),

  EMAIL("EMAIL"),

  /**
   * UNKNOWN__ is the fallback for unrecognised input and is deliberately absent from type and
   * knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DataSourceCredentialType", listOf("AURORAVISION", "FTP", "E3DC", "ENECSYS", "HELIOCLIM3", "QUATEFEN", "METEOTEST", "NEDAP", "OPENWEATHERMAP", "POWERONE", "SOLANDEO", "SOLAREDGE", "SOLARWATT", "SONNEN", "STECA", "SUNNYPORTALAPI", "SUNWATTMANAGER", "METEOCONTROLWEBLOG", "E3DCAPI", "SMA", "EMAIL"))

    /**
     * Does a linear, case-sensitive match on rawValue, so "ftp" or an unlisted vendor name returns
     * UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): common.type.DataSourceCredentialType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Returns every constant except UNKNOWN__, in declaration order.
     */
    fun knownValues(): Array<common.type.DataSourceCredentialType> = arrayOf(
      AURORAVISION,
      FTP,
      E3DC,
      ENECSYS,
      HELIOCLIM3,
      QUATEFEN,
      METEOTEST,
      NEDAP,
      OPENWEATHERMAP,
      POWERONE,
      SOLANDEO,
      SOLAREDGE,
      SOLARWATT,
      SONNEN,
      STECA,
      SUNNYPORTALAPI,
      SUNWATTMANAGER,
      METEOCONTROLWEBLOG,
      E3DCAPI,
      SMA,
      EMAIL,
    )
  }
}

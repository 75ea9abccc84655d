package common.type

import com.apollographql.apollo3.api.EnumType

/**
 * Type of site installation.
 */
enum class SiteInstallationType(val rawValue: String) {
  /**
   * Site is installed on a Rooftop.
   */
  ROOFTOP("ROOFTOP"),

  /**
   * Site is installed in a Freefield.
   */
  FREEFIELD("FREEFIELD"),

  /**
   * The type of installation is different.
   */
  OTHER("OTHER"),

  /**
   * Fallback for any raw value not among the three known ones, so a new server value never fails
   * parsing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is deliberately absent from this list.
     */
    val type: EnumType = EnumType(
      "SiteInstallationType",
      listOf(
          "ROOFTOP",
          "FREEFIELD",
          "OTHER"
        )
    )

    /**
     * Never throws: an unmatched rawValue, including an empty string, yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SiteInstallationType = values().find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * Excludes UNKNOWN__, so callers can offer only real choices.
     */
    fun knownValues(): Array<SiteInstallationType> = arrayOf(
        ROOFTOP,
        FREEFIELD,
        OTHER
      )
  }
}

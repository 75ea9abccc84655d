/*
 * Maps fault categories between Kotlin constants and their raw schema strings, falling back to
 * UNKNOWN__ for any string the enum lacks. The companion's type lists fourteen names, and
 * knownValues returns the matching fourteen constants. Both leave out UNKNOWN__, so it is never
 * offered as a real schema value.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class ErrorClass(
  val rawValue: String,
) {
  BATTERYCOMMUNICATIONFAULT("BATTERYCOMMUNICATIONFAULT"),
  BATTERYFAULT("BATTERYFAULT"),
  ENERGYMETERFAULT("ENERGYMETERFAULT"),
  EXTERNALGENERATORFAULT("EXTERNALGENERATORFAULT"),
  INVERTERBELOWAVERAGEYIELD("INVERTERBELOWAVERAGEYIELD"),
  INVERTERRESIDUALCURRENT("INVERTERRESIDUALCURRENT"),
  INVERTERINSULATIONERROR("INVERTERINSULATIONERROR"),
  INVERTERCOMMUNICATIONFAILURE("INVERTERCOMMUNICATIONFAILURE"),
  INVERTERPOWERREDUCTION("INVERTERPOWERREDUCTION"),
  INVERTERFANFAULT("INVERTERFANFAULT"),
  INVERTERGRIDFAULT("INVERTERGRIDFAULT"),
  INVERTERSYSTEMFAULT("INVERTERSYSTEMFAULT"),
  INVERTEREXCESSTEMPERATURE("INVERTEREXCESSTEMPERATURE"),
  INVERTERINFORMATION("INVERTERINFORMATION"),
  /**
   * Catch-all returned for any raw value that no other constant matches. Its raw string does not
   * appear in the type's name list.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType(
      "ErrorClass",
      listOf("BATTERYCOMMUNICATIONFAULT",
        "BATTERYFAULT",
        "ENERGYMETERFAULT",
        "EXTERNALGENERATORFAULT",
        "INVERTERBELOWAVERAGEYIELD",
        "INVERTERRESIDUALCURRENT",
        "INVERTERINSULATIONERROR",
        "INVERTERCOMMUNICATIONFAILURE",
        "INVERTERPOWERREDUCTION",
        "INVERTERFANFAULT",
        "INVERTERGRIDFAULT",
        "INVERTERSYSTEMFAULT",
        "INVERTEREXCESSTEMPERATURE",
        "INVERTERINFORMATION"),
    )

    @Suppress("UNUSED_PARAMETER")
    fun safeValueOf(rawValue: String): ErrorClass {
      // Scans every constant in declaration order, UNKNOWN__ included, so the string "UNKNOWN__"
      // also maps to UNKNOWN__. The match is case-sensitive: "BATTERYFAULT" gives BATTERYFAULT,
      // while "batteryfault" gives UNKNOWN__.
      return values().firstOrNull{ it.rawValue == rawValue } ?: UNKNOWN__
    }

    @Suppress("UNUSED_PARAMETER")
    fun knownValues(): Array<ErrorClass> {
      // This list is written out by hand, so a newly added constant is missing here until it is
      // also listed here and in the type's names.
      return arrayOf(
        ErrorClass.BATTERYCOMMUNICATIONFAULT,
        ErrorClass.BATTERYFAULT,
        ErrorClass.ENERGYMETERFAULT,
        ErrorClass.EXTERNALGENERATORFAULT,
        ErrorClass.INVERTERBELOWAVERAGEYIELD,
        ErrorClass.INVERTERRESIDUALCURRENT,
        ErrorClass.INVERTERINSULATIONERROR,
        ErrorClass.INVERTERCOMMUNICATIONFAILURE,
        ErrorClass.INVERTERPOWERREDUCTION,
        ErrorClass.INVERTERFANFAULT,
        ErrorClass.INVERTERGRIDFAULT,
        ErrorClass.INVERTERSYSTEMFAULT,
        ErrorClass.INVERTEREXCESSTEMPERATURE,
        ErrorClass.INVERTERINFORMATION,
      )
    }
  }
}

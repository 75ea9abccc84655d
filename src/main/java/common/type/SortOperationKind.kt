/*
 * Maps raw sort-direction strings to enum constants, falling back to UNKNOWN__ for any string that
 * matches no constant.
 */
package common.type

import com.apollographql.apollo3.api.EnumType

enum class SortOperationKind(val rawValue: String) {
  /**
   * Ascending
   */
  ASC("ASC"),
  /**
   * Descending
   */
  DESC("DESC"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is left out here and in knownValues, so only ASC and DESC are listed.
     */
    val type: EnumType = EnumType(name = "SortOperationKind", values = listOf("ASC", "DESC")
    )

    /**
     * Matching is exact and case-sensitive, so "asc" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SortOperationKind = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<SortOperationKind> = arrayOf(
        ASC,
        DESC
    )
  }
}

/*
 * Declares the Decimal custom scalar, mapped to Kotlin Double values.
 */
package common.type

import com.apollographql.apollo3.api.CustomScalarType

class Decimal {
  companion object {
    val type: CustomScalarType = CustomScalarType("Decimal", "kotlin.Double")

  }
}

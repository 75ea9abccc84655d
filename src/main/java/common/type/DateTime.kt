/*
 * Declares the DateTime custom scalar, mapped to the Kotlin class common.date.DateTime.
 */
package common.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "common.date.DateTime")

  }
}

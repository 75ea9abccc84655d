/*
 * Maps the schema's Long scalar to the Kotlin Long type.
 */
package common.type

import com.apollographql.apollo3.api.CustomScalarType

class QuatefenLong {
  companion object {
    val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
  }
}

/*
 * Declares the PaginationAmount custom scalar, represented in Kotlin as Int.
 */
package common.type

import com.apollographql.apollo3.api.CustomScalarType

class PaginationAmount {
  companion object {
    val type: CustomScalarType = CustomScalarType("PaginationAmount", "kotlin.Int")
  }
}

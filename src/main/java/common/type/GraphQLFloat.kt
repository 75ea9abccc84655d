package common.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values as specified by IEEE 754.
 */
class GraphQLFloat {
  companion object {
    /**
     * Schema Float is double precision and maps to kotlin.Double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}

package common.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  companion object {
    /**
     * Maps the schema Boolean scalar to kotlin.Boolean.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

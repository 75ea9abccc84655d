/*
 * Exposes the schema's Mutation object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}

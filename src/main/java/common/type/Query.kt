/*
 * Exposes the schema's Query root object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}

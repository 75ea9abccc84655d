/*
 * Exposes the schema's Role object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Role {
  companion object {
    val type: ObjectType = ObjectType.Builder("Role").build()
  }
}

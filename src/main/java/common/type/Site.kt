/*
 * Exposes the schema's Site object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Site {
  companion object {
    val type: ObjectType = ObjectType.Builder("Site").build()
  }
}

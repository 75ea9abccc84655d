/*
 * Exposes the schema's PageInfo object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("PageInfo").build()
  }
}

/*
 * Exposes the schema's SiteConnection object type as a static descriptor.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class SiteConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteConnection").build()
  }
}

/*
 * Exposes one shared Apollo ObjectType descriptor named ContactPublicInfo, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ContactPublicInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("ContactPublicInfo").build()
  }
}

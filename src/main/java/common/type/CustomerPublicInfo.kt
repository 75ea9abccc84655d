/*
 * Exposes one shared Apollo ObjectType descriptor named CustomerPublicInfo, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class CustomerPublicInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("CustomerPublicInfo").build()
  }
}

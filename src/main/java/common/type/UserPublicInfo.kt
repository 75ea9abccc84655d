/*
 * Exposes the GraphQL object type descriptor named UserPublicInfo through its companion.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class UserPublicInfo {
  companion object {
    val type = ObjectType.Builder("UserPublicInfo").build()
  }
}

/*
 * Exposes one shared Apollo ObjectType descriptor named AccessToken, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class AccessToken {
  companion object {
    val type: ObjectType = ObjectType.Builder("AccessToken").build()
  }
}

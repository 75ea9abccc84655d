/*
 * Exposes one shared Apollo ObjectType descriptor named CurrentIdentity, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class CurrentIdentity {
  companion object {
    val type: ObjectType = ObjectType.Builder("CurrentIdentity").build()
  }
}

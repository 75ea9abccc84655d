/*
 * Exposes one shared Apollo ObjectType descriptor named Contact, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Contact {
  companion object {
    val type: ObjectType = ObjectType.Builder("Contact").build()
  }
}

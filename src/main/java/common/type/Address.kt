/*
 * Exposes one shared Apollo ObjectType descriptor named Address, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class Address {
  companion object {
    val type: ObjectType = ObjectType.Builder("Address").build()
  }
}

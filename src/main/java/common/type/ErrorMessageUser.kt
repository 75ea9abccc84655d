/*
 * Exposes a schema ObjectType named ErrorMessageUser, built once in the companion object.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageUser {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageUser").build()
  }
}

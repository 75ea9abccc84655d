/*
 * Holds a companion ObjectType named UserCreatePayload, built from its name alone.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class UserCreatePayload {
  companion object {
    val type: ObjectType =
        ObjectType.Builder(name = "UserCreatePayload")
    .build()
  }}

/*
 * Exposes a schema ObjectType named ErrorMessageSchedulerUpdatePayload, built once in the
 * companion object.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageSchedulerUpdatePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageSchedulerUpdatePayload").build()
  }
}

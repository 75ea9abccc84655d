/*
 * Exposes the schema object type named ErrorMessageSchedulerCreatePayload through a companion
 * constant.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageSchedulerCreatePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageSchedulerCreatePayload").build()
  }
}

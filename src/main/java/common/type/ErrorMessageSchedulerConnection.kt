/*
 * Provides the schema object type named ErrorMessageSchedulerConnection through its companion.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageSchedulerConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageSchedulerConnection").build()
  }
}

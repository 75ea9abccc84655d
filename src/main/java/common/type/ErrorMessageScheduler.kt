/*
 * Holds the schema object type for ErrorMessageScheduler in a companion constant.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageScheduler {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageScheduler").build()
  }
}

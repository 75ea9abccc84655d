/*
 * Exposes the schema object type named ErrorMessageClass as a companion constant.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ErrorMessageClass {
  companion object {
    val type: ObjectType = ObjectType.Builder("ErrorMessageClass").build()
  }
}

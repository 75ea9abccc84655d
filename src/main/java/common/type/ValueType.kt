/*
 * Exposes a companion ObjectType named ValueType, built with only its name set.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class ValueType {
   companion object {
      val type: ObjectType = ObjectType.Builder(name = "ValueType").build()
   }
}

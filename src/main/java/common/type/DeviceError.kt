/*
 * Exposes an Apollo ObjectType descriptor named DeviceError, declaring no fields.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class DeviceError {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeviceError").build()
  }
}

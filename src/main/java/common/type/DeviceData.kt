/*
 * Exposes an Apollo ObjectType descriptor named DeviceData, declaring no fields.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class DeviceData {
  companion object {
    val type: ObjectType = ObjectType.Builder("DeviceData").build()
  }
}

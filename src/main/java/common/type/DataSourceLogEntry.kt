/*
 * Exposes an Apollo ObjectType descriptor named DataSourceLogEntry, declaring no fields.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class DataSourceLogEntry {
  companion object {
    val type: ObjectType = ObjectType.Builder("DataSourceLogEntry").build()
  }
}

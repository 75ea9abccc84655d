/*
 * Exposes one shared Apollo ObjectType descriptor named DataSource, built without options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class DataSource {
  companion object {
    val type: ObjectType = ObjectType.Builder("DataSource").build()
  }
}

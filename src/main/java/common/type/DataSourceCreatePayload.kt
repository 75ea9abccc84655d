/*
 * Exposes one shared Apollo ObjectType descriptor named DataSourceCreatePayload, built without
 * options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class DataSourceCreatePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("DataSourceCreatePayload").build()
  }
}

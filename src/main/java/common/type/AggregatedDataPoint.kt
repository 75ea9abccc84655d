/*
 * Exposes one shared Apollo ObjectType descriptor named AggregatedDataPoint, built without
 * options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class AggregatedDataPoint {
  companion object {
    val type: ObjectType = ObjectType.Builder("AggregatedDataPoint").build()
  }
}

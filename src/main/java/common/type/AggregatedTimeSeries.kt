/*
 * Exposes one shared Apollo ObjectType descriptor named AggregatedTimeSeries, built without
 * options.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class AggregatedTimeSeries {
  companion object {
    val type: ObjectType = ObjectType.Builder("AggregatedTimeSeries").build()
  }
}

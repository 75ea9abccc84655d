/*
 * Writes the variables of GetSitesQuery as JSON fields for a request; reading them back is
 * unsupported and throws.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import common.GetSitesQuery
import common.type.PaginationAmount
import common.type.adapter.SiteFilter_InputAdapter
import common.type.adapter.SiteSort_InputAdapter

object GetSitesQuery_VariablesAdapter : Adapter<GetSitesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery {
    // Variables only travel outward with a request, so decoding them is treated as an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesQuery) {
    writer.name("first")
    // first is always written and needs an adapter registered for PaginationAmount.
    customScalarAdapters.responseAdapterFor<PaginationAmount>(PaginationAmount.type).toJson(writer, customScalarAdapters, value.first)
    // An Absent variable is left out entirely, while Present(null) passes this check and is
    // written as an explicit JSON null through the nullable wrapper; afterCursor and orderBy
    // follow the same rule.
    if (value.filter is Optional.Present) {
      writer.name("filter")
      SiteFilter_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters,
          value.filter)
    }
    if (value.afterCursor is Optional.Present) {
      writer.name("afterCursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.afterCursor)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      SiteSort_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.orderBy)
    }
  }
}

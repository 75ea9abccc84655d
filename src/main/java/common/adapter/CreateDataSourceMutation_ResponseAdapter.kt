/*
 * Reads and writes the JSON reply of CreateDataSourceMutation through three nested adapters: Data,
 * then CreateDataSource, then DataSource. Only the outer createDataSource field may be null. The
 * inner dataSource object and its id are both required. The id is a QuatefenLong custom scalar, so
 * its conversion is looked up in customScalarAdapters at call time instead of being fixed in this
 * file.
 */
package common.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.CreateDataSourceMutation
import common.type.QuatefenLong

object CreateDataSourceMutation_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<CreateDataSourceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createDataSource"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): CreateDataSourceMutation.Data {
      var _createDataSource: CreateDataSourceMutation.CreateDataSource? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null here become a null createDataSource. An object is still
          // parsed by the CreateDataSource adapter.
          0 -> _createDataSource = CreateDataSource.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CreateDataSourceMutation.Data(
        createDataSource = _createDataSource
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: CreateDataSourceMutation.Data) {
      writer.name("createDataSource")
      CreateDataSource.obj().nullable().toJson(writer, customScalarAdapters, value.createDataSource)
    }
  }

  object CreateDataSource : com.apollographql.apollo3.api.Adapter<CreateDataSourceMutation.CreateDataSource> {
    val RESPONSE_NAMES: List<String> = listOf(
      "dataSource"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): CreateDataSourceMutation.CreateDataSource {
      var _dataSource: CreateDataSourceMutation.DataSource? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // dataSource has no nullable() wrapper, so a JSON null in this place goes straight to
          // the object adapter instead of being mapped to null.
          0 -> _dataSource = DataSource.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the dataSource key was never seen, _dataSource is still null and the !! throws.
      return CreateDataSourceMutation.CreateDataSource(
        dataSource = _dataSource!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: CreateDataSourceMutation.CreateDataSource) {
      writer.name("dataSource")
      // The write side matches the read side: it uses no nullable() wrapper, because
      // value.dataSource cannot be null.
      DataSource.obj().toJson(writer, customScalarAdapters, value.dataSource)
    }
  }

  object DataSource : com.apollographql.apollo3.api.Adapter<CreateDataSourceMutation.DataSource> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): CreateDataSourceMutation.DataSource {
      // The id arrives as the QuatefenLong custom scalar and is read as a Kotlin Long.
      var _id: Long? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long adapter comes from customScalarAdapters for QuatefenLong.type, so one must be
          // registered for that type or this lookup fails at parse time.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the id key was missing, the !! throws here, even though the enclosing objects were
      // parsed without error.
      return CreateDataSourceMutation.DataSource(
        id = _id!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: CreateDataSourceMutation.DataSource) {
      writer.name("id")
      // Writing goes through the same adapter registered for QuatefenLong.type that fromJson uses,
      // so both directions agree on how the Long is encoded.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
    }
  }
}

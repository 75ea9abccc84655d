/*
 * Converts the sites-and-devices query response between JSON and a tree of GetSitesDevicesQuery
 * objects, with one adapter per level: Data holds sites, Sites holds a count and nodes, each Node
 * holds data sources, and each DataSource holds devices. Reading descends through the nested
 * adapters, and obj(), list() and nullable() wrappers state how far each level may be absent or
 * null. Writing walks the same tree in a fixed field order. Ids and capacities use scalar adapters
 * looked up in customScalarAdapters, so both directions fail unless those adapters are registered.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.GetSitesDevicesQuery
import common.type.Decimal
import common.type.DeviceType
import common.type.QuatefenLong
import common.type.adapter.DeviceType_ResponseAdapter

object GetSitesDevicesQuery_ResponseAdapter {
  object Data : Adapter<GetSitesDevicesQuery.Data> {
    /**
     * Each when branch below matches an index in this list; selectName returns the index of the
     * next known field, so the order of fields in the JSON does not matter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "sites",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesDevicesQuery.Data {
      var _sites: GetSitesDevicesQuery.Sites? = null

      // The loop runs until selectName reports no further known field (the else branch); a field
      // that appears twice is overwritten by its later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sites = Sites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSitesDevicesQuery.Data(
        sites = _sites
      )
    }

    /**
     * No braces are written here, so the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesDevicesQuery.Data) {
      writer.name("sites")
      Sites.obj().nullable().toJson(writer, customScalarAdapters, value.sites)
    }
  }

  object Sites : Adapter<GetSitesDevicesQuery.Sites> {
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesDevicesQuery.Sites {
      var _totalCount: Int? = null
      var _nodes: List<GetSitesDevicesQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount uses the non-null IntAdapter, so a JSON null here fails instead of yielding
          // null.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows a null array and the inner one allows null entries: [null,
          // {...}] gives a two-element list whose first item is null.
          1 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException if totalCount never appeared, which makes it a required
      // field; nodes may stay null.
      return GetSitesDevicesQuery.Sites(
        totalCount = _totalCount!!,
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesDevicesQuery.Sites) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetSitesDevicesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "installedCapacity",
      "dataSources",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesDevicesQuery.Node {
      var _id: Long? = null
      var _installedCapacity: Double? = null
      var _dataSources: List<GetSitesDevicesQuery.DataSource>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long comes from whatever adapter is registered for QuatefenLong; decoding fails if
          // none is registered in customScalarAdapters.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // installedCapacity uses whatever adapter is registered for Decimal, wrapped so that a
          // JSON null yields null.
          1 -> _installedCapacity = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader, customScalarAdapters)
          // Unlike nodes, this list may be null but its entries may not: [{...}, null] fails on
          // the second entry.
          2 -> _dataSources = DataSource.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; a missing id makes the !! throw, and the other two fields default to
      // null.
      return GetSitesDevicesQuery.Node(
        id = _id!!,
        installedCapacity = _installedCapacity,
        dataSources = _dataSources
      )
    }

    /**
     * All three names are always written, and a null capacity or data-source list comes out as an
     * explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesDevicesQuery.Node) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("installedCapacity")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters, value.installedCapacity)
      writer.name("dataSources")
      DataSource.obj().list().nullable().toJson(writer, customScalarAdapters, value.dataSources)
    }
  }

  object DataSource : Adapter<GetSitesDevicesQuery.DataSource> {
    val RESPONSE_NAMES: List<String> = listOf(
      "devices",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesDevicesQuery.DataSource {
      var _devices: List<GetSitesDevicesQuery.Device?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // devices has no outer nullable, so the array itself is required, while each device in
          // it may be null.
          0 -> _devices = Device.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSitesDevicesQuery.DataSource(
        devices = _devices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesDevicesQuery.DataSource) {
      writer.name("devices")
      Device.obj().nullable().list().toJson(writer, customScalarAdapters, value.devices)
    }
  }

  object Device : Adapter<GetSitesDevicesQuery.Device> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesDevicesQuery.Device {
      var _id: Long? = null
      var _type: DeviceType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _type = DeviceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Node, id is required through the !!, and type stays null when absent.
      return GetSitesDevicesQuery.Device(
        id = _id!!,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSitesDevicesQuery.Device) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      DeviceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }
}

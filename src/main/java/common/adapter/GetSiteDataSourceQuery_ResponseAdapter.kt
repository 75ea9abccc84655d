/*
 * Converts the JSON response of GetSiteDataSourceQuery into its Kotlin model and back, with one
 * stateless adapter object for each nested selection. Parsing runs top-down: Data reads the site,
 * Site reads its data sources, each DataSource reads its metadata and devices, and each Device
 * reads its own metadata. Each level reaches the next through Apollo's _obj, _list and _nullable
 * wrappers. Each fromJson keeps field values in local nullable variables while it loops over
 * reader.selectName, then builds the model and applies !! to required fields. Each toJson writes
 * the same keys in RESPONSE_NAMES order, and every id in both directions goes through the adapter
 * that customScalarAdapters holds for QuatefenLong.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.GetSiteDataSourceQuery
import common.type.DataSourceStatus
import common.type.DeviceType
import common.type.QuatefenLong
import common.type.adapter.DataSourceStatus_ResponseAdapter
import common.type.adapter.DeviceType_ResponseAdapter

/**
 * The adapters are nested objects, so a parent can name a child (Site, DataSource, Device,
 * Metadatum, Metadatum1) inside its wrappers; they hold no mutable state, so one instance serves
 * every parse.
 */
object GetSiteDataSourceQuery_ResponseAdapter {
  /**
   * "Data"
   */
  object Data : Adapter<GetSiteDataSourceQuery.Data> {
    /**
     * selectName returns a position in this list and the when branches match on that position, so
     * reordering the list without renumbering the branches would route values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "site"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.Data {
      // This stays null when "site" is missing or is JSON null, and both cases yield Data(site =
      // null).
      var _site: GetSiteDataSourceQuery.Site? = null
      // Fields are taken in whatever order the JSON gives them, and any selectName result without
      // a branch (such as -1) ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _site = Adapters._nullable(Adapters._obj(Site)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSiteDataSourceQuery.Data(
        site = _site
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.Data) {
      // The key is always written, and when site is null the _nullable wrapper writes JSON null
      // rather than skipping the field.
      writer.name("site")
      Adapters._nullable(Adapters._obj(Site)).toJson(writer, customScalarAdapters, value.site)
    }
  }

  /**
   * "Site"
   */
  object Site : Adapter<GetSiteDataSourceQuery.Site> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "dataSources"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.Site {
      // All three start as null, so a field that never appears in the response keeps its null
      // until the required-field checks below.
      var _id: Long? = null
      var _name: String? = null
      var _dataSources: List<GetSiteDataSourceQuery.DataSource>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is read through whatever adapter customScalarAdapters supplies for QuatefenLong,
          // so its JSON shape depends on that registration, not on this file.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but its elements go straight to the DataSource
          // adapter with no _nullable wrapper, so they are treated as non-null objects.
          2 -> _dataSources = Adapters._nullable(Adapters._list(Adapters._obj(DataSource))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are forced with !!, so a site missing either one, or holding null, throws
      // NullPointerException instead of returning a partial Site; dataSources may stay null.
      return GetSiteDataSourceQuery.Site(
        id = _id!!,
        name = _name!!,
        dataSources = _dataSources
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.Site) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("dataSources")
      Adapters._nullable(Adapters._list(Adapters._obj(DataSource))).toJson(writer, customScalarAdapters, value.dataSources)
    }
  }

  /**
   * "DataSource"
   */
  object DataSource : Adapter<GetSiteDataSourceQuery.DataSource> {
    /**
     * Branch numbers 0 to 4 below follow this order: id, status, name, metadata, devices.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "status",
      "name",
      "metadata",
      "devices"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.DataSource {
      var _id: Long? = null
      var _status: DataSourceStatus? = null
      var _name: String? = null
      var _metadata: List<GetSiteDataSourceQuery.Metadatum?>? = null
      var _devices: List<GetSiteDataSourceQuery.Device?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // An unrecognised status string is handled by DataSourceStatus_ResponseAdapter, not
          // here; this wrapper only lets JSON null through as a null status.
          1 -> _status = Adapters._nullable(DataSourceStatus_ResponseAdapter).fromJson(reader, customScalarAdapters)
          2 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // There are two levels of nullability here: the metadata list may be null, and so may
          // each entry in it.
          3 -> _metadata = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Metadatum)))).fromJson(reader, customScalarAdapters)
          // devices has no outer _nullable, so a JSON null here is not accepted as a null list,
          // though single entries may be null.
          4 -> _devices = Adapters._list(Adapters._nullable(Adapters._obj(Device))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"id":…,"name":"A","devices":[null]} gives status = null, metadata = null and
      // devices = [null], while leaving out "devices" or "name" throws at the !! below.
      return GetSiteDataSourceQuery.DataSource(
        id = _id!!,
        status = _status,
        name = _name!!,
        metadata = _metadata,
        devices = _devices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.DataSource) {
      // All five keys are written on every call, and null status or metadata come out as explicit
      // JSON nulls.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      Adapters._nullable(DataSourceStatus_ResponseAdapter).toJson(writer, customScalarAdapters, value.status)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("metadata")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Metadatum)))).toJson(writer, customScalarAdapters, value.metadata)
      writer.name("devices")
      Adapters._list(Adapters._nullable(Adapters._obj(Device))).toJson(writer, customScalarAdapters, value.devices)
    }
  }

  /**
   * "Metadatum"
   */
  object Metadatum : Adapter<GetSiteDataSourceQuery.Metadatum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.Metadatum {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // key and value are both required, so {"key":"k"} with no "value" throws
      // NullPointerException here.
      return GetSiteDataSourceQuery.Metadatum(
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.Metadatum) {
      writer.name("key")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * "Device"
   */
  object Device : Adapter<GetSiteDataSourceQuery.Device> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "uniqueIdentifier",
      "firmware",
      "metadata"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.Device {
      var _id: Long? = null
      // type is nullable, so a JSON null leaves it null; only id and uniqueIdentifier are forced
      // with !! further down.
      var _type: DeviceType? = null
      var _uniqueIdentifier: String? = null
      var _firmware: String? = null
      var _metadata: List<GetSiteDataSourceQuery.Metadatum1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _type = Adapters._nullable(DeviceType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          2 -> _uniqueIdentifier = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter takes JSON null directly, so firmware stays null when the
          // response has no firmware value.
          3 -> _firmware = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Entries are read with Metadatum1 rather than Metadatum, so device metadata builds a
          // separate model class from data-source metadata even though the JSON shape is the same.
          4 -> _metadata = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Metadatum1)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A device missing id or uniqueIdentifier throws NullPointerException here, while type,
      // firmware and metadata may each stay null.
      return GetSiteDataSourceQuery.Device(
        id = _id!!,
        type = _type,
        uniqueIdentifier = _uniqueIdentifier!!,
        firmware = _firmware,
        metadata = _metadata
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.Device) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      Adapters._nullable(DeviceType_ResponseAdapter).toJson(writer, customScalarAdapters, value.type)
      writer.name("uniqueIdentifier")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("firmware")
      // firmware is written as JSON null when absent, so the key is always present in the output.
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firmware)
      writer.name("metadata")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Metadatum1)))).toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  /**
   * "Metadatum1"
   */
  object Metadatum1 : Adapter<GetSiteDataSourceQuery.Metadatum1> {
    /**
     * Same two names as Metadatum, and branches 0 and 1 below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "value"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): GetSiteDataSourceQuery.Metadatum1 {
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Like Metadatum, both fields are forced with !!, so a device metadata entry without key or
      // value fails the whole parse.
      return GetSiteDataSourceQuery.Metadatum1(
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: GetSiteDataSourceQuery.Metadatum1) {
      // Keys are written in the same order as they are read, so output from toJson can be fed back
      // through fromJson.
      writer.name("key")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

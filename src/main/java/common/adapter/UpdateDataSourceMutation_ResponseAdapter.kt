/*
 * Converts the JSON response of the update-data-source mutation into UpdateDataSourceMutation's
 * nested model classes, and writes those models back to JSON. Each nested object has its own
 * adapter object. Parents reach children through obj(), which opens and closes the JSON object
 * around the child's fromJson or toJson, so each child reads only the field names of an object
 * already opened for it. Parsing runs top-down from Data through UpdateDataSource and DataSource,
 * then on to the credentials, metadata, log entry and devices. Ids and dates go through custom
 * scalar adapters looked up in the CustomScalarAdapters that is passed down unchanged to every
 * call.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.UpdateDataSourceMutation
import common.date.DateTime
import common.type.DataSourceStatus
import common.type.DataSourceStorageType
import common.type.DeviceStatus
import common.type.DeviceType
import common.type.QuatefenDate
import common.type.QuatefenLong

import java.io.IOException

import kotlin.collections.listOf

/**
 * None of the nested objects keeps parse state between calls: the only field each one holds is a
 * read-only name list, and all working values live in local variables of fromJson.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateDataSourceMutation_ResponseAdapter {
  /**
   * Adapter for the top-level response, which has one optional field, updateDataSource; when that
   * field is absent or JSON null, it stays null in Data.
   */
  public object Data : Adapter<UpdateDataSourceMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns for it, so the when branches
     * in fromJson must keep the same order; a new field needs both an entry here and a branch with
     * its index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updateDataSource")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.Data {
      // Starts as null, so a response without the key still builds a Data, with updateDataSource
      // null.
      var _updateDataSource: UpdateDataSourceMutation.UpdateDataSource? = null
      // Reads names until selectName gives a value no branch handles, which ends the loop; if a
      // name appears twice, it is assigned twice and the later value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null before obj() opens anything; a non-null value
          // is read as a nested object through UpdateDataSource.fromJson.
          0 -> _updateDataSource =
              UpdateDataSource.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDataSourceMutation.Data(
        updateDataSource = _updateDataSource
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.Data
    ) {
      // The surrounding braces come from the caller; this writes only a name and value pair, and a
      // null updateDataSource is written as JSON null rather than left out.
      writer.name("updateDataSource")
      UpdateDataSource.obj().nullable().toJson(writer, customScalarAdapters, value.updateDataSource)
    }
  }

  /**
   * Adapter for the mutation result wrapper, whose only field, dataSource, is required.
   */
  public object UpdateDataSource : Adapter<UpdateDataSourceMutation.UpdateDataSource> {
    public val RESPONSE_NAMES: List<String> = listOf("dataSource")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.UpdateDataSource {
      var _dataSource: UpdateDataSourceMutation.DataSource? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike Data.updateDataSource, dataSource has no nullable() wrapper, so this adapter
          // does not turn a JSON null here into null.
          0 -> _dataSource = DataSource.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the dataSource key never appeared, so a response missing
      // it fails the whole parse instead of yielding a partial object.
      return UpdateDataSourceMutation.UpdateDataSource(
        dataSource = _dataSource!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.UpdateDataSource
    ) {
      writer.name("dataSource")
      // obj() writes the braces around the fields that DataSource.toJson emits.
      DataSource.obj().toJson(writer, customScalarAdapters, value.dataSource)
    }
  }

  /**
   * Adapter for the data source itself; id, name and devices are required, and the other six
   * fields may be null or missing.
   */
  public object DataSource : Adapter<UpdateDataSourceMutation.DataSource> {
    /**
     * Nine names at indexes 0 to 8, matched one to one by the when branches below and written in
     * the same order by toJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "status",
        "dataSourceCredentials",
        "metadata",
        "mostRecentDataSourceLogEntry",
        "devices",
        "storageType",
        "resourcePermissions"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.DataSource {
      // Every field starts as null; after the loop, only the required ones are checked with !!,
      // and the others pass through as null when absent.
      var _id: Long? = null
      var _name: String? = null
      var _status: DataSourceStatus? = null
      var _dataSourceCredentials: List<UpdateDataSourceMutation.DataSourceCredential?>? = null
      var _metadata: List<UpdateDataSourceMutation.Metadatum?>? = null
      var _mostRecentDataSourceLogEntry: UpdateDataSourceMutation.MostRecentDataSourceLogEntry? =
          null
      var _devices: List<UpdateDataSourceMutation.Device?>? = null
      var _storageType: DataSourceStorageType? = null
      var _resourcePermissions: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id goes through the QuatefenLong custom scalar adapter taken from
          // customScalarAdapters, not a built-in adapter. That adapter must be available under
          // QuatefenLong.type for parsing and writing to agree.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // name uses StringAdapter rather than NullableStringAdapter, so a JSON null is not
          // mapped to null here, unlike Device.name.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum fields go through the adapters in common.type.adapter, wrapped in nullable() so
          // that a JSON null skips them and yields null.
          2 -> _status =
              common.type.adapter.DataSourceStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Read the chain from the left: each credential object may be null, the list holds
          // those, and the whole list may itself be null. Example: [null, {...}] gives a
          // two-element list whose first entry is null, and a bare null gives a null list.
          3 -> _dataSourceCredentials =
              DataSourceCredential.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _metadata =
              Metadatum.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _mostRecentDataSourceLogEntry =
              MostRecentDataSourceLogEntry.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike credentials and metadata, the devices list has no outer nullable(), and the
          // result requires it below; only the individual entries may be null.
          6 -> _devices =
              Device.obj().nullable().list().fromJson(reader, customScalarAdapters)
          7 -> _storageType =
              common.type.adapter.DataSourceStorageType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Permissions are plain strings: the list may be null, and each string in it may be null
          // too.
          8 -> _resourcePermissions =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if id, name or devices was never read, so the parse fails
      // instead of returning a partial data source.
      return UpdateDataSourceMutation.DataSource(
        id = _id!!,
        name = _name!!,
        status = _status,
        dataSourceCredentials = _dataSourceCredentials,
        metadata = _metadata,
        mostRecentDataSourceLogEntry = _mostRecentDataSourceLogEntry,
        devices = _devices!!,
        storageType = _storageType,
        resourcePermissions = _resourcePermissions
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.DataSource
    ) {
      // Fields are written in RESPONSE_NAMES order, and each one is written even when null, so the
      // output carries all nine names every time.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("status")
      common.type.adapter.DataSourceStatus_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.status)
      writer.name("dataSourceCredentials")
      DataSourceCredential.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.dataSourceCredentials)
      writer.name("metadata")
      Metadatum.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.metadata)
      writer.name("mostRecentDataSourceLogEntry")
      MostRecentDataSourceLogEntry.obj().nullable().toJson(writer, customScalarAdapters,
          value.mostRecentDataSourceLogEntry)
      writer.name("devices")
      // Written without an outer null wrapper, matching the non-null devices property.
      Device.obj().nullable().list().toJson(writer, customScalarAdapters, value.devices)
      writer.name("storageType")
      common.type.adapter.DataSourceStorageType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.storageType)
      writer.name("resourcePermissions")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.resourcePermissions)
    }
  }

  /**
   * Adapter for one credential entry; all three fields are required, so a missing one makes
   * fromJson throw.
   */
  public object DataSourceCredential : Adapter<UpdateDataSourceMutation.DataSourceCredential> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "type",
        "uniqueIdentifier"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.DataSourceCredential {
      var _id: Long? = null
      var _type: String? = null
      var _uniqueIdentifier: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with id and type but no uniqueIdentifier leaves _uniqueIdentifier null,
      // and this constructor call throws NullPointerException.
      return UpdateDataSourceMutation.DataSourceCredential(
        id = _id!!,
        type = _type!!,
        uniqueIdentifier = _uniqueIdentifier!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.DataSourceCredential
    ) {
      // Writes the three fields in the same order they are listed for reading.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
    }
  }

  /**
   * Adapter for a data source metadata entry. It has the same id, key and value shape as
   * Metadatum1, but is bound to the separate UpdateDataSourceMutation.Metadatum class used by
   * DataSource.metadata.
   */
  public object Metadatum : Adapter<UpdateDataSourceMutation.Metadatum> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "key",
        "value"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.Metadatum {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // value must be a non-null string; an entry with no value key fails at the !! below.
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateDataSourceMutation.Metadatum(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.Metadatum
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for the data source's latest log entry. DataSource allows the entry as a whole to be
   * null, but once it is present, both of its fields are required.
   */
  public object MostRecentDataSourceLogEntry : Adapter<UpdateDataSourceMutation.MostRecentDataSourceLogEntry> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "dataSourceId",
        "timestamp"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.MostRecentDataSourceLogEntry {
      var _dataSourceId: Long? = null
      var _timestamp: DateTime? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dataSourceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // The timestamp is keyed by common.type.DateTime.type, while Device.installationDate
          // uses QuatefenDate.type. Both produce common.date.DateTime, but through different scalar
          // registrations, so they may parse different formats.
          1 -> _timestamp =
              customScalarAdapters.responseAdapterFor<common.date.DateTime>(common.type.DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are checked with !!, so a log entry without a timestamp fails the parse
      // instead of being dropped.
      return UpdateDataSourceMutation.MostRecentDataSourceLogEntry(
        dataSourceId = _dataSourceId!!,
        timestamp = _timestamp!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.MostRecentDataSourceLogEntry
    ) {
      writer.name("dataSourceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.dataSourceId)
      // The timestamp is written with the DateTime.type adapter, the same lookup used to read it,
      // not the QuatefenDate one.
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<common.date.DateTime>(common.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.timestamp)
    }
  }

  /**
   * Adapter for one device of the data source; only id and uniqueIdentifier are required, while
   * name, type, status, installation date and metadata may be null.
   */
  public object Device : Adapter<UpdateDataSourceMutation.Device> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "type",
        "status",
        "installationDate",
        "uniqueIdentifier",
        "metadata"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.Device {
      var _id: Long? = null
      var _name: String? = null
      var _type: DeviceType? = null
      var _status: DeviceStatus? = null
      var _installationDate: DateTime? = null
      var _uniqueIdentifier: String? = null
      var _metadata: List<UpdateDataSourceMutation.Metadatum1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // name is read with NullableStringAdapter, so a device may have a null name, unlike
          // DataSource.name.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type =
              common.type.adapter.DeviceType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _status =
              common.type.adapter.DeviceStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // installationDate is optional. The QuatefenDate scalar adapter is wrapped in
          // `.nullable()`, so a JSON null yields null without calling the scalar adapter.
          4 -> _installationDate =
              customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          // Device metadata uses Metadatum1, an adapter and class separate from the data source's
          // Metadatum, even though the JSON shape is the same.
          6 -> _metadata =
              Metadatum1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and uniqueIdentifier are forced with !!. For example, a device with a null
      // installationDate and no metadata key parses with both of those fields null.
      return UpdateDataSourceMutation.Device(
        id = _id!!,
        name = _name,
        type = _type,
        status = _status,
        installationDate = _installationDate,
        uniqueIdentifier = _uniqueIdentifier!!,
        metadata = _metadata
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.Device
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      common.type.adapter.DeviceType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.type)
      writer.name("status")
      common.type.adapter.DeviceStatus_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.status)
      // nullable() around the scalar adapter writes JSON null for a missing date without calling
      // the QuatefenDate adapter.
      writer.name("installationDate")
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).nullable().toJson(writer,
          customScalarAdapters, value.installationDate)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("metadata")
      Metadatum1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }

  /**
   * Adapter for a device metadata entry, with the same checks as Metadatum: all three fields are
   * required.
   */
  public object Metadatum1 : Adapter<UpdateDataSourceMutation.Metadatum1> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "key",
        "value"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDataSourceMutation.Metadatum1 {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing key or value throws NullPointerException. The exception passes up through the
      // list and Device adapters, so one bad entry fails the whole response rather than becoming a
      // null element.
      return UpdateDataSourceMutation.Metadatum1(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDataSourceMutation.Metadatum1
    ) {
      // Written in the order id, key, value, matching RESPONSE_NAMES.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

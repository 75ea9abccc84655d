/*
 * Converts the JSON response of GetNotificationsQuery to and from its Kotlin model classes, with
 * one nested adapter object per level of the response tree. Data reads errorMessageSchedulers,
 * which reads a list of Node objects; each Node reads its error classes and recipients, and each
 * Recipient reads a User, so parsing descends through the adapters in that order. Every fromJson
 * walks the current object with selectName, keeps each recognized field in a nullable local, and
 * builds the model once selectName yields an index outside its branches. Long ids come from the
 * adapter registered for QuatefenLong in customScalarAdapters, and status and transmissionTime use
 * their own type adapters.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.GetNotificationsQuery
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import common.type.QuatefenLong
import common.type.adapter.ErrorMessageStatus_ResponseAdapter
import common.type.adapter.ErrorMessageTransmissionTime_ResponseAdapter

object GetNotificationsQuery_ResponseAdapter {
  object Data : Adapter<GetNotificationsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so index 0 in the when below
     * means errorMessageSchedulers; reordering this list without reordering the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessageSchedulers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Data {
      var errorMessageSchedulers: GetNotificationsQuery.ErrorMessageSchedulers? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The _nullable wrapper lets a JSON null become a null property, and _obj handles the
          // enclosing braces around the nested object before ErrorMessageSchedulers reads its
          // fields.
          0 -> errorMessageSchedulers = Adapters._nullable(Adapters._obj(ErrorMessageSchedulers)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If errorMessageSchedulers never appears, the local stays null and Data is built with null
      // rather than failing.
      return GetNotificationsQuery.Data(
        errorMessageSchedulers
      )
    }

    /**
     * Only the name and value pairs are written here; the surrounding object braces come from
     * whichever _obj wrapper invoked this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Data) {
      writer.name("errorMessageSchedulers")
      Adapters._nullable(Adapters._obj(ErrorMessageSchedulers)).toJson(writer, customScalarAdapters, value.errorMessageSchedulers)
    }
  }

  object ErrorMessageSchedulers : Adapter<GetNotificationsQuery.ErrorMessageSchedulers> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.ErrorMessageSchedulers {
      var nodes: List<GetNotificationsQuery.Node?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both levels are nullable: the list itself may be null, and each element may be null,
          // so a JSON array such as [null, {...}] yields a two-entry list whose first entry is
          // null.
          0 -> nodes = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Node)))).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNotificationsQuery.ErrorMessageSchedulers(
        nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.ErrorMessageSchedulers) {
      writer.name("nodes")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Node)))).toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<GetNotificationsQuery.Node> {
    /**
     * Seven names map to indexes 0 through 6, so, for example, a "messageName" key makes
     * selectName return 2 and takes the String branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "errorClasses", "messageName", "recipients", "siteId", "status", "transmissionTime")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Node {
      // Every local starts null, which is what lets the constructor call below detect a required
      // field that never appeared.
      var id: Long? = null
      var errorClasses: List<GetNotificationsQuery.ErrorClass?>? = null
      var messageName: String? = null
      var recipients: List<GetNotificationsQuery.Recipient?>? = null
      var siteId: Long? = null
      var status: ErrorMessageStatus? = null
      var transmissionTime: ErrorMessageTransmissionTime? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long comes from whatever adapter is registered for QuatefenLong in
          // customScalarAdapters; if none is registered for that scalar, this lookup fails instead
          // of reading the value.
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> errorClasses = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(ErrorClass)))).fromJson(reader, customScalarAdapters)
          2 -> messageName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> recipients = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Recipient)))).fromJson(reader, customScalarAdapters)
          4 -> siteId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          5 -> status = ErrorMessageStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> transmissionTime = ErrorMessageTransmissionTime_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // id, messageName, siteId, status and transmissionTime are asserted with !!, so a response
      // lacking any of them throws a NullPointerException here; errorClasses and recipients may
      // stay null.
      return GetNotificationsQuery.Node(
        id!!,
        errorClasses,
        messageName!!,
        recipients,
        siteId!!,
        status!!,
        transmissionTime!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, so output from this method can be
     * read back by fromJson field by field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Node) {
      writer.name("id")
      // Writing uses the same QuatefenLong adapter as reading, so id and siteId keep one encoding in
      // both directions.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("errorClasses")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(ErrorClass)))).toJson(writer, customScalarAdapters, value.errorClasses)
      writer.name("messageName")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.messageName)
      writer.name("recipients")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Recipient)))).toJson(writer, customScalarAdapters, value.recipients)
      writer.name("siteId")
      // siteId shares the QuatefenLong adapter with id, so both Long fields use the same encoding.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.siteId)
      writer.name("status")
      // status and transmissionTime are non-null in the model, so they are written directly
      // without a _nullable wrapper.
      ErrorMessageStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("transmissionTime")
      ErrorMessageTransmissionTime_ResponseAdapter.toJson(writer, customScalarAdapters, value.transmissionTime)
    }
  }

  object ErrorClass : Adapter<GetNotificationsQuery.ErrorClass> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    /**
     * The same selectName loop as above, with a single field at index 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.ErrorClass {
      var name: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required; an ErrorClass object without it fails with a NullPointerException.
      return GetNotificationsQuery.ErrorClass(
        name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.ErrorClass) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Recipient : Adapter<GetNotificationsQuery.Recipient> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * Reads the optional user of one recipient entry.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.Recipient {
      var user: GetNotificationsQuery.User? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A recipient whose user is JSON null, or absent, is still accepted and holds a null
          // user.
          0 -> user = Adapters._nullable(Adapters._obj(User)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetNotificationsQuery.Recipient(
        user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.Recipient) {
      writer.name("user")
      Adapters._nullable(Adapters._obj(User)).toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Both fields of a User are mandatory in the model, unlike the nullable user reference that
   * points to it.
   */
  object User : Adapter<GetNotificationsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery.User {
      var id: Long? = null
      var emailAddress: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The user id is decoded through the same QuatefenLong adapter as Node.id, so a missing
          // registration fails here as well.
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Missing id or emailAddress throws at the !! assertions, so a partial user object aborts
      // parsing of the whole response.
      return GetNotificationsQuery.User(
        id!!,
        emailAddress!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNotificationsQuery.User) {
      writer.name("id")
      // Writing the id uses the QuatefenLong adapter again, keeping it symmetric with fromJson.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }
}

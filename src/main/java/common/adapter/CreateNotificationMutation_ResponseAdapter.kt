/*
 * Converts the JSON response of CreateNotificationMutation to and from its Kotlin classes, with
 * one adapter object for each nesting level. Data hands the nested object to
 * CreateErrorMessageScheduler, which hands it to ErrorMessageScheduler. ErrorMessageScheduler
 * passes its two list fields to ErrorClass and Recipient, and Recipient passes its user to User.
 * Each fromJson gathers fields into nullable locals in a loop driven by reader.selectName over its
 * RESPONSE_NAMES, then builds the object and asserts the required fields. Each toJson writes the
 * same names in the same order, so the output can be read back by fromJson.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.CreateNotificationMutation
import common.type.ErrorMessageStatus
import common.type.ErrorMessageTransmissionTime
import common.type.QuatefenLong
import common.type.adapter.ErrorMessageStatus_ResponseAdapter
import common.type.adapter.ErrorMessageTransmissionTime_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CreateNotificationMutation_ResponseAdapter {

  /**
   * Reads the root data object; createErrorMessageScheduler is wrapped in nullable(), so a null or
   * absent value leaves it null instead of failing.
   */
  object Data : Adapter<CreateNotificationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.Data {
      var _createErrorMessageScheduler: CreateNotificationMutation.CreateErrorMessageScheduler? = null
      // selectName returns the position of the name it read in RESPONSE_NAMES, so 0 means
      // createErrorMessageScheduler; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createErrorMessageScheduler = CreateErrorMessageScheduler.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateNotificationMutation.Data(
        createErrorMessageScheduler = _createErrorMessageScheduler
      )
    }

    /**
     * Writes only the name and value pair with no surrounding object markers, so the caller must
     * already have opened the enclosing JSON object; a null field is written as JSON null through
     * nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.Data) {
      writer.name("createErrorMessageScheduler")
      CreateErrorMessageScheduler.obj(false).nullable().toJson(writer, customScalarAdapters, value.createErrorMessageScheduler)
    }

    /**
     * Each position in this list must equal the when branch in fromJson that handles that name.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "createErrorMessageScheduler",
    )
  }

  /**
   * The inner adapter here has no nullable(), so errorMessageScheduler is a required field.
   */
  object CreateErrorMessageScheduler : Adapter<CreateNotificationMutation.CreateErrorMessageScheduler> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.CreateErrorMessageScheduler {
      var _errorMessageScheduler: CreateNotificationMutation.ErrorMessageScheduler? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessageScheduler = ErrorMessageScheduler.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the local is still null and the !! throws NullPointerException.
      return CreateNotificationMutation.CreateErrorMessageScheduler(
        errorMessageScheduler = _errorMessageScheduler!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.CreateErrorMessageScheduler) {
      writer.name("errorMessageScheduler")
      ErrorMessageScheduler.obj(false).toJson(writer, customScalarAdapters, value.errorMessageScheduler)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "errorMessageScheduler",
    )
  }

  object ErrorMessageScheduler : Adapter<CreateNotificationMutation.ErrorMessageScheduler> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.ErrorMessageScheduler {
      // Every local starts as null so that a key missing from the response can still be detected
      // after the loop, where required ones are asserted with !!.
      var _id: Long? = null
      var _siteId: Long? = null
      var _errorClasses: List<CreateNotificationMutation.ErrorClass?>? = null
      var _messageName: String? = null
      var _recipients: List<CreateNotificationMutation.Recipient?>? = null
      var _status: ErrorMessageStatus? = null
      var _transmissionTime: ErrorMessageTransmissionTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id comes through the adapter registered for the QuatefenLong scalar, so fromJson
          // fails if none is registered for that type in customScalarAdapters.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // The outer nullable() lets the whole list be null, list() reads a JSON array, and the
          // inner nullable() lets each element be null; for example, [null, {"name":"a"}] gives
          // listOf(null, ErrorClass("a")).
          1 -> _errorClasses = ErrorClass.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _messageName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _recipients = Recipient.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // This is index 4 because siteId is the fifth entry in RESPONSE_NAMES, even though it is
          // declared second among the locals.
          4 -> _siteId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          5 -> _status = ErrorMessageStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          6 -> _transmissionTime = ErrorMessageTransmissionTime_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, messageName, siteId, status and transmissionTime are required and throw here when
      // absent; errorClasses and recipients may stay null.
      return CreateNotificationMutation.ErrorMessageScheduler(
        id = _id!!,
        errorClasses = _errorClasses,
        messageName = _messageName!!,
        recipients = _recipients,
        siteId = _siteId!!,
        status = _status!!,
        transmissionTime = _transmissionTime!!
      )
    }

    /**
     * Every writer.name call is unconditional, so each key always appears in the output; null
     * lists are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.ErrorMessageScheduler) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("errorClasses")
      ErrorClass.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.errorClasses)
      writer.name("messageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.messageName)
      writer.name("recipients")
      Recipient.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recipients)
      writer.name("siteId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.siteId)
      writer.name("status")
      ErrorMessageStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("transmissionTime")
      ErrorMessageTransmissionTime_ResponseAdapter.toJson(writer, customScalarAdapters, value.transmissionTime)
    }

    /**
     * Positions 0 to 6 match the when branches in fromJson, so reordering this list without
     * changing the branches would send values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "errorClasses",
      "messageName",
      "recipients",
      "siteId",
      "status",
      "transmissionTime",
    )
  }

  object ErrorClass : Adapter<CreateNotificationMutation.ErrorClass> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.ErrorClass {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so an error class object without it throws here.
      return CreateNotificationMutation.ErrorClass(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.ErrorClass) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
    )
  }

  object Recipient : Adapter<CreateNotificationMutation.Recipient> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.Recipient {
      var _user: CreateNotificationMutation.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is wrapped in nullable(), so a recipient whose user is null or missing is still
          // built.
          0 -> _user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateNotificationMutation.Recipient(
        user = _user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.Recipient) {
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "user",
    )
  }

  object User : Adapter<CreateNotificationMutation.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNotificationMutation.User {
      var _id: Long? = null
      var _emailAddress: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and emailAddress must have been read, or the !! throws NullPointerException.
      return CreateNotificationMutation.User(
        id = _id!!,
        emailAddress = _emailAddress!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateNotificationMutation.User) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "emailAddress",
    )
  }
}

/*
 * Converts the JSON response of DeleteNotificationMutation to and from its Kotlin data classes.
 * Data reads the top-level deleteErrorMessageScheduler field and passes its nested object to
 * DeleteErrorMessageScheduler, which reads the required deleteResult boolean. Each fromJson fills
 * local variables in a selectName loop and builds the class after the loop ends, while each toJson
 * writes the same names back in the same nesting.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.DeleteNotificationMutation

public object DeleteNotificationMutation_ResponseAdapter {
  public object Data : Adapter<DeleteNotificationMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteErrorMessageScheduler")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): DeleteNotificationMutation.Data {
      var deleteErrorMessageScheduler: DeleteNotificationMutation.DeleteErrorMessageScheduler? =
          null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so 0 means
        // deleteErrorMessageScheduler and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object and nullable() turns a JSON null into a Kotlin
          // null, so {"deleteErrorMessageScheduler": null} yields Data(deleteErrorMessageScheduler
          // = null).
          0 -> deleteErrorMessageScheduler =
              DeleteErrorMessageScheduler.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteNotificationMutation.Data(deleteErrorMessageScheduler = deleteErrorMessageScheduler)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteNotificationMutation.Data,
    ) {
      writer.name("deleteErrorMessageScheduler")
      DeleteErrorMessageScheduler.obj().nullable().toJson(writer, customScalarAdapters,
          value.deleteErrorMessageScheduler)
    }
  }

  public object DeleteErrorMessageScheduler :
      Adapter<DeleteNotificationMutation.DeleteErrorMessageScheduler> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteResult")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): DeleteNotificationMutation.DeleteErrorMessageScheduler {
      var deleteResult: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteResult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // deleteResult is required, so if the key never appeared, !! throws a NullPointerException
      // instead of building the object. For example, {"deleteResult": true} yields
      // DeleteErrorMessageScheduler(deleteResult = true).
      return DeleteNotificationMutation.DeleteErrorMessageScheduler(deleteResult = deleteResult!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteNotificationMutation.DeleteErrorMessageScheduler,
    ) {
      writer.name("deleteResult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteResult)
    }
  }
}

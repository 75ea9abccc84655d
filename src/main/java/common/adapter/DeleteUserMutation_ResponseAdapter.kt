/*
 * Converts the JSON response of DeleteUserMutation to and from its Kotlin classes on two levels.
 * Data handles the possibly null deleteUser object and hands its contents to DeleteUser, which
 * handles the required deleteResult boolean. Reading collects fields in local variables until
 * selectName stops matching and then builds the result, while writing emits the same names in the
 * same nesting.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.DeleteUserMutation

public object DeleteUserMutation_ResponseAdapter {
  public object Data : Adapter<DeleteUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserMutation.Data {
      var deleteUser: DeleteUserMutation.DeleteUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for deleteUser gives Data(deleteUser = null), and an object is read field
          // by field by DeleteUser inside obj().
          0 -> deleteUser = DeleteUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return DeleteUserMutation.Data(deleteUser = deleteUser)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserMutation.Data,
    ) {
      writer.name("deleteUser")
      // nullable() writes a JSON null when value.deleteUser is null; otherwise obj() wraps the
      // fields written by DeleteUser in an object.
      DeleteUser.obj().nullable().toJson(writer, customScalarAdapters, value.deleteUser)
    }
  }

  public object DeleteUser : Adapter<DeleteUserMutation.DeleteUser> {
    public val RESPONSE_NAMES: List<String> = listOf("deleteResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteUserMutation.DeleteUser {
      var deleteResult: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteResult = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no deleteResult key makes !! throw, because the class needs a non-null
      // Boolean.
      return DeleteUserMutation.DeleteUser(deleteResult = deleteResult!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserMutation.DeleteUser,
    ) {
      writer.name("deleteResult")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteResult)
    }
  }
}

/*
 * Turns a JSON array whose first element is an object keyed by serial number into a list of
 * objects with serialNumber and optionCodes fields, which the list serializer for OptionCodes then
 * decodes. Any other shape (not an array, empty array, non-object first element) throws, is
 * logged, and yields an empty list.
 */
package common.api

import common.model.plenticoins.response.OptionCodes
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject
import logger.Logger

object GetServiceCodesResponseSerializer :
  JsonTransformingSerializer<List<OptionCodes>>(ListSerializer(OptionCodes.serializer())) {

  override fun transformDeserialize(element: JsonElement): JsonArray {
    return try {
      // Only the first element is read, so any later array elements are ignored.
      val jsonObject = (element as JsonArray)[0] as JsonObject
      val codes = jsonObject.entries.map { entry ->
        val (k, v) = entry
        // For example, the entry "A1" to [x] becomes {"serialNumber":"A1","optionCodes":[x]}.
        buildJsonObject {
          put("serialNumber", JsonPrimitive(k))
          put("optionCodes", v)
        }
      }
      JsonArray(codes)
    } catch (e: Exception) {
      Logger.e(e)
      JsonArray(emptyList())
    }
  }
}

/*
 * Gson deserializer that reads a JSON number as a Boolean: 1 gives true, and 0 or any other
 * integer gives false. A JSON boolean makes asInt throw.
 */
package com.quatefen.solarapp.android.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BooleanGsonAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Boolean {
        var returnValue: Boolean = false

        json.let {
            val int = it.asInt
            returnValue = int != 0 && int == 1
        }

        return returnValue
    }

}

/*
 * Converts a non-null DateTime to and from a JSON string. Decoding reads the raw JSON element,
 * removes quotes, and passes the text to DateTimeParser's one-argument overload. A parse failure
 * is logged and turned into a SerializationException. Encoding uses a pattern with milliseconds
 * and offset.
 */
package common.restApi.serializer

import common.date.DateTime
import common.extension.TAG
import korlibs.time.DateException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import logger.Logger

object DateTimeStringSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "DateTime", kind = PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTime {
        // The cast requires a JSON decoder, so any other format fails with a ClassCastException
        // before parsing.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        try {
            // toString on a JSON string primitive keeps its surrounding quotes, so every double
            // quote is removed before parsing.
            return DateTimeParser.parse(element.toString().replace("\"", ""))
        }
        catch (e: DateException){
            // Only DateException is caught. It is logged and rethrown as a SerializationException,
            // so decoding the enclosing object fails instead of holding a made-up timestamp.
            Logger.e(TAG, e.message.toString())
            throw SerializationException("Invalid DateTime: $element", e)
        }
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.formattedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
    }
}

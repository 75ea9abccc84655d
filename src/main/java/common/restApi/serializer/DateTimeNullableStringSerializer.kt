/*
 * Converts a nullable DateTime to and from a JSON string, writing an explicit null when there is
 * no value. Encoding uses a fixed pattern with milliseconds and a zone offset.
 */
package common.restApi.serializer

import common.date.DateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTimeNullableStringSerializer : KSerializer<DateTime?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "DateTimeNullable", kind = PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTime? {
        if (decoder.decodeNotNullMark()) {
            // With one argument, Kotlin picks the parse overload without a default parameter, so
            // decoding uses DateTime.parse and not the encoding pattern.
            return DateTimeParser.parse(decoder.decodeString())
        }
        return null
    }

    override fun serialize(encoder: Encoder, value: DateTime?) {
        when (value != null) {
            true -> {
                encoder.encodeNotNullMark()
                encoder.encodeString(value.formattedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            }

            else -> encoder.encodeNull()
        }
    }

}

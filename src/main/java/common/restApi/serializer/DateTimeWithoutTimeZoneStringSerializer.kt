/*
 * Reads and writes DateTime as a local timestamp with whole seconds and no fraction or zone
 * offset.
 */
package common.restApi.serializer

import common.date.DateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTimeWithoutTimeZoneStringSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "DateTimeWithoutTimeZone", kind = PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTime {
       // Passing the pattern selects the korlibs overload, so the text must match this pattern
       // exactly, and the result is the local time it describes.
       return DateTimeParser.parse(decoder.decodeString(), "yyyy-MM-dd'T'HH:mm:ss")
    }

    override fun serialize(encoder: Encoder, value: DateTime) {
        encoder.encodeString(value.formattedDateTime("yyyy-MM-dd'T'HH:mm:ss"))
    }
}

/*
 * Converts a nullable UUID to and from a JSON string. Decoding checks the not-null mark before
 * reading any string, so a JSON null yields null without parsing. Encoding writes the mark and the
 * UUID's text form, or an explicit null when there is no value.
 */
package common.restApi.serializer

import crossplatform.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UUIDNullableSerializer : KSerializer<UUID?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName = "UUIDNullable", kind = PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): UUID? {
        if (decoder.decodeNotNullMark()) {
            return UUID.parseUuid(decoder.decodeString())
        }
        return null
    }

    override fun serialize(encoder: Encoder, value: UUID?) {
        when (value != null) {
            true -> {
                encoder.encodeNotNullMark()
                encoder.encodeString(value.toString())
            }

            else -> encoder.encodeNull()
        }
    }
}

/*
 * Joins serial numbers with commas and Base64-encodes the bytes without line breaks; serials A and
 * B give the Base64 of "A,B".
 */
package app.core.extension

import android.util.Base64
import common.model.InvertersListItem

@JvmName("toBase64ByteArray")
fun List<InvertersListItem>.toBase64ByteArray(): String{
    return joinToString(",") { it.serialNumber }
        .toByteArray()
        .let { bytes ->
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
}

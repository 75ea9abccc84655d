/*
 * Reads the claims of a JWT access token as a JSON object, returning null on any failure.
 */
package common.jwt

import io.matthewnelson.encoding.base64.Base64
import io.matthewnelson.encoding.core.Decoder.Companion.decodeToByteArray

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

import logger.Logger

class JwtPayloadDecoder {
    fun provide(accessToken: String): JsonObject? {
        try {
            // Takes the second dot-separated segment, so a token without a dot yields null.
            val encodedPayloadPart = accessToken.split(".").drop(1).firstOrNull() ?: return null
            // A payload that parses to a non-object JSON value fails the cast, which is logged and
            // returns null.
            return Json.parseToJsonElement(encodedPayloadPart.decodeToByteArray(Base64.Default).decodeToString()) as JsonObject
        } catch (e: Exception) {
            Logger.e("JwtPayloadDecoder", e.message.toString())
        }

        return null
    }
}

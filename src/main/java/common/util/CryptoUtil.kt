/*
 * Derives a 32-byte key from a password with PBKDF2 using HMAC-SHA256, alongside small ByteString
 * helpers for Base64 encoding, XOR and concatenation. Of the helpers, hashPBKDF2 uses only xor. It
 * decodes the Base64 salt, runs the block function f for each output block, and cuts the joined
 * blocks to 32 bytes.
 */
package common.util

import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import kotlin.experimental.xor

object CryptoUtil {
    // Big-endian 4 byte representation of i
    private fun toByteArray(i: Int): ByteArray {
        // Block index 1 becomes bytes 00 00 00 01, the INT(i) suffix that PBKDF2 appends to the
        // salt.
        val result = ByteArray(4);
        result[0] = (i ushr 24).toByte();
        result[1] = (i ushr 16).toByte();
        result[2] = (i ushr 8).toByte();
        result[3] = i.toByte();
        return result;
    }

    fun ByteArray.base64(): String {
        return this.toByteString().base64()
    }

    infix fun ByteString.xor(other: ByteString): ByteString {
        // XOR byte by byte over the length of this; other must be at least as long
        val size = this.size
        val xor = ByteArray(size)
        for (i in 0 until size) {
            xor[i] = this[i] xor other[i]
        }
        return ByteString.of(*xor)
    }

    infix fun ByteString.plus(other: ByteString): ByteString {
        return ByteString.of(*this.toByteArray(), *other.toByteArray())
    }

    /**
     * Computes the 32 byte PBKDF2 (HMAC-SHA256) hash value for the given [password],
     * Base64 encoded [salt] and [iterations].
     */
    fun hashPBKDF2(password: String, salt: String, iterations: Int): ByteString {
        val pass = password.encodeUtf8()
        // decodeBase64 returns null for a string that is not valid Base64, so the !! throws there.
        val saltBytes = salt.decodeBase64()!!.toByteArray()
        val dkLen = 32
        val hLen = ByteString.EMPTY.sha256().size
        // hLen is 32, the SHA-256 digest size, so l is 1 and a single block covers the whole
        // output.
        val l = dkLen / hLen

        var dk = byteArrayOf()

        fun f(i: Int): ByteString {
            // U1 is the HMAC keyed with the password over the salt followed by the block index.
            // Each later U is the HMAC of the previous U, and all of them are XORed into t.
            var ui: ByteString = (saltBytes + toByteArray(i)).toByteString().hmacSha256(pass)
            // With iterations of 1 or less, the block is just U1.
            if (2 <= iterations) {
                var t = ui
                for (j in 2..iterations) {
                    ui = ui.hmacSha256(pass)
                    t = t xor ui
                }
                ui = t
            }
            return ui
        }

        for (i in 1..l) {
            val ti = f(i).toByteArray()
            dk += ti
        }
        return ByteString.of(*dk.copyOfRange(0, 32))
    }


}

/*
 * Encrypts bytes with AES in GCM mode and returns the IV, tag and ciphertext separately.
 */
package crossplatform.encryption

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESGCM {

    fun encryptData(data: ByteArray, key: ByteArray, iv: ByteArray?): EncryptResult {

        // A null iv gets 16 fresh random bytes per call; a passed iv is used as given.
        val localIv = iv ?: ByteArray(16).also { SecureRandom().nextBytes(it) }

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length is why 16 bytes are split off below; a key of 16, 24 or 32 bytes
        // selects AES-128/192/256.
        cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key, "AES"),
                GCMParameterSpec(128, localIv)
        )

        // The authentication tag is appended as the last 16 bytes of the output
        val encrypted = cipher.doFinal(data)
        // For 5 bytes of data, doFinal returns 21: bytes 0..4 are ciphertext and 5..20 the tag.
        val tag = encrypted.takeLast(16).toByteArray()
        val ciphertext = encrypted.dropLast(16).toByteArray()

        return EncryptResult(localIv, tag, ciphertext)
    }
}

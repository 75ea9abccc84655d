/*
 * Carries the IV, authentication tag and ciphertext of one AES-GCM encryption.
 */
package crossplatform.encryption

class EncryptResult(
        val iv: ByteArray,
        val tag: ByteArray,
        val ciphertext: ByteArray
)

package crossplatform.encryption

/**
 * Holds the IV, the tag and the ciphertext separately so each can be sent or stored apart.
 */
actual class EncryptResult actual constructor(
        actual val iv: ByteArray,
        actual val tag: ByteArray,
        actual val ciphertext: ByteArray
)

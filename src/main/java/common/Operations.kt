package common

import java.security.MessageDigest

/**
 * The id of an operation: the SHA-256 of its document in hex, as persisted queries name it.
 */
internal fun operationId(document: String): String =
    MessageDigest.getInstance("SHA-256").digest(document.toByteArray())
        .joinToString("") { "%02x".format(it) }


/*
 * Wraps java.util.UUID in a Serializable class, made randomly or by parsing, printing the standard
 * hyphenated text.
 */
package crossplatform.util

import java.io.Serializable

class UUID(private val javaUUID: java.util.UUID): Serializable {

    override fun toString(): String {
        return javaUUID.toString()
    }

    companion object {

        fun randomUuid(): UUID {
            return UUID(java.util.UUID.randomUUID())
        }

        /**
         * Throws IllegalArgumentException, from java.util.UUID, when the text is not a valid UUID.
         */
        fun parseUuid(uuid: String): UUID {
            return UUID(java.util.UUID.fromString(uuid))
        }
    }
}

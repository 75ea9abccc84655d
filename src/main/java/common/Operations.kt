package common

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import java.security.MessageDigest

/**
 * The id of an operation: the SHA-256 of its document in hex, as persisted queries name it.
 */
internal fun operationId(document: String): String =
    MessageDigest.getInstance("SHA-256").digest(document.toByteArray())
        .joinToString("") { "%02x".format(it) }

/**
 * The root field of a mutation. It carries no selections: the operations here are not written to a
 * normalized cache.
 */
internal fun mutationRootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

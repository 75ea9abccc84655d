/*
 * Carries the RefreshToken GraphQL mutation for Apollo. Of the operations here, it is the only one
 * that writes its variables by hand rather than through an adapter. The reply is parsed into Data,
 * which carries the new access and refresh tokens along with the user's id and e-mail address.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.RefreshTokenMutation_ResponseAdapter
import common.selections.RefreshTokenMutationSelections
import common.type.RefreshTokenInput

/**
 * Trades a refresh token for a new token pair.
 */
data class RefreshTokenMutation(
    val input: RefreshTokenInput,
) : Mutation<RefreshTokenMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the variable token as a nested object: an input with emailAddress x and token t
        // gives token: {emailAddress: x, token: t}. The outer name matches $token in the document,
        // and the inner keys must match RefreshTokenInput's fields.
        writer.name("token").beginObject()
        writer.name("emailAddress")
        // StringAdapter takes non-null strings, so both input fields must be set.
        StringAdapter.toJson(writer, customScalarAdapters, input.emailAddress)
        writer.name("token")
        StringAdapter.toJson(writer, customScalarAdapters, input.token)
        // Closing the object is required; without it the variables JSON is left unbalanced and the
        // request body is malformed.
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = RefreshTokenMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(RefreshTokenMutationSelections.__root)
        .build()

    data class Data(val refreshToken: RefreshToken?) : Mutation.Data

    data class RefreshToken(val accessToken: AccessToken, val refreshToken: String, val user: User)

    data class AccessToken(val token: String, val expiresIn: Int, val tokenType: String)

    /**
     * Unlike the LoginUser answer, this reply also identifies the user.
     */
    data class User(val id: Long, val emailAddress: String)

    companion object {
        const val OPERATION_NAME: String = "RefreshToken"

        const val OPERATION_DOCUMENT: String =
            "mutation RefreshToken(${'$'}token: RefreshTokenInput!) { refreshToken(token: ${'$'}token) { " +
                "accessToken { token expiresIn tokenType } refreshToken user { id emailAddress } } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

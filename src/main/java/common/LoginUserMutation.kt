/*
 * Carries the LoginUser GraphQL mutation for Apollo. Its single variable, user, holds the
 * UserLoginInput, and the reply is parsed into Data: an access token with its lifetime and type,
 * plus a refresh token.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.LoginUserMutation_ResponseAdapter
import common.selections.LoginUserMutationSelections
import common.type.UserLoginInput
import common.type.adapter.UserLoginInput_InputAdapter

/**
 * Signs a user in with e-mail address and password; the answer holds the token pair.
 */
data class LoginUserMutation(
    val input: UserLoginInput,
) : Mutation<LoginUserMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key user matches $user in the document; the input adapter writes the whole input
        // object under it.
        writer.name("user")
        UserLoginInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = LoginUserMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(LoginUserMutationSelections.__root)
        .build()

    data class Data(val loginUser: LoginUser?) : Mutation.Data

    /**
     * loginUser itself is nullable in Data, but once it is present, both the access token and the
     * refresh token are non-null.
     */
    data class LoginUser(val accessToken: AccessToken, val refreshToken: String)

    data class AccessToken(val expiresIn: Int, val token: String, val tokenType: String)

    companion object {
        const val OPERATION_NAME: String = "LoginUser"

        const val OPERATION_DOCUMENT: String =
            "mutation LoginUser(${'$'}user: UserLoginInput!) { loginUser(user: ${'$'}user) { " +
                "accessToken { expiresIn token tokenType } refreshToken } }"

        /**
         * The SHA-256 hex of the document, computed once when the class loads.
         */
        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

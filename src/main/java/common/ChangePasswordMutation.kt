/*
 * Packages the ChangePassword GraphQL mutation for an Apollo client. The request carries one
 * variable, passwordInput, written by ChangePasswordInput_InputAdapter, and the response adapter
 * parses the reply into Data. id() returns the SHA-256 hex of the document, so editing the
 * document string also changes OPERATION_ID.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.ChangePasswordMutation_ResponseAdapter
import common.selections.ChangePasswordMutationSelections
import common.type.ChangePasswordInput
import common.type.adapter.ChangePasswordInput_InputAdapter

/**
 * Changes the signed-in user's password; the current one must be given.
 */
data class ChangePasswordMutation(
    val input: ChangePasswordInput,
) : Mutation<ChangePasswordMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Matches $passwordInput in the document, which passes it to the server argument
        // loggedInUserResetPassword.
        writer.name("passwordInput")
        ChangePasswordInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = ChangePasswordMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(ChangePasswordMutationSelections.__root)
        .build()

    /**
     * Named after the server field the document selects, resetLoggedInUserPassword; it may be
     * null.
     */
    data class Data(val resetLoggedInUserPassword: ResetLoggedInUserPassword?) : Mutation.Data

    data class ResetLoggedInUserPassword(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "ChangePassword"

        const val OPERATION_DOCUMENT: String =
            "mutation ChangePassword(${'$'}passwordInput: ChangePasswordInput!) { " +
                "resetLoggedInUserPassword(loggedInUserResetPassword: ${'$'}passwordInput) { isSuccessful } }"

        /**
         * Not const, because its value is computed by hashing when the class loads.
         */
        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

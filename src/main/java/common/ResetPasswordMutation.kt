/*
 * Describes the "ResetPassword" mutation, which sends one EmailPasswordResetInput and reads back
 * only a success flag. Unlike the other mutations, serializeVariables writes the input object
 * field by field rather than through an input adapter. ResetPasswordMutation_ResponseAdapter turns
 * the answer into Data.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import common.adapter.ResetPasswordMutation_ResponseAdapter
import common.selections.ResetPasswordMutationSelections
import common.type.EmailPasswordResetInput

/**
 * Asks the server to e-mail a password reset link to the given address.
 */
data class ResetPasswordMutation(
    val input: EmailPasswordResetInput,
) : Mutation<ResetPasswordMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Absent optional fields are left out of the request, as the generated input adapters do.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The key matches $resetInput in the document. The object opened here must be closed at
        // the end of the method, or the JSON is malformed.
        writer.name("resetInput").beginObject()
        writer.name("emailAddress")
        // emailAddress is non-optional, so it is written in every request.
        StringAdapter.toJson(writer, customScalarAdapters, input.emailAddress)
        // A Present(null) still writes the key with a JSON null, while Absent writes nothing. For
        // example, Present(null) for language sends "language": null.
        if (input.language is Optional.Present) {
            writer.name("language")
            // optional() unwraps the Present value before NullableStringAdapter writes it.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, input.language)
        }
        if (input.templateName is Optional.Present) {
            writer.name("templateName")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, input.templateName)
        }
        // Closes the object opened for resetInput.
        writer.endObject()
    }

    override fun adapter(): Adapter<Data> = ResetPasswordMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(ResetPasswordMutationSelections.__root)
        .build()

    /**
     * sendPasswordResetEmail can be null even when the request itself succeeds.
     */
    data class Data(val sendPasswordResetEmail: SendPasswordResetEmail?) : Mutation.Data

    data class SendPasswordResetEmail(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "ResetPassword"

        /**
         * The whole input object is passed to the argument named email.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation ResetPassword(${'$'}resetInput: EmailPasswordResetInput!) { " +
                "sendPasswordResetEmail(email: ${'$'}resetInput) { isSuccessful } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

/*
 * Describes the "SendActivationEmail" mutation. It sends one EmailConfirmationSendInput as the
 * emailConfirmationSendInput variable and reads back an isSuccessful flag through
 * SendActivationEmailMutation_ResponseAdapter.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.SendActivationEmailMutation_ResponseAdapter
import common.selections.SendActivationEmailMutationSelections
import common.type.EmailConfirmationSendInput
import common.type.adapter.EmailConfirmationSendInput_InputAdapter

/**
 * Asks the server to e-mail the activation link to a newly registered user.
 */
data class SendActivationEmailMutation(
    val input: EmailConfirmationSendInput,
) : Mutation<SendActivationEmailMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The key must equal the $emailConfirmationSendInput variable in OPERATION_DOCUMENT. The input
     * adapter writes the object's fields beneath it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("emailConfirmationSendInput")
        EmailConfirmationSendInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = SendActivationEmailMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the isSuccessful selection under "data" at the Mutation type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(SendActivationEmailMutationSelections.__root)
        .build()

    /**
     * Null when the server answers the sendActivationEmail field with null.
     */
    data class Data(val sendActivationEmail: SendActivationEmail?) : Mutation.Data

    data class SendActivationEmail(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "SendActivationEmail"

        /**
         * The input variable is non-null (!), so the server rejects a request that lacks it.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation SendActivationEmail(${'$'}emailConfirmationSendInput: EmailConfirmationSendInput!) { " +
                "sendActivationEmail(email: ${'$'}emailConfirmationSendInput) { isSuccessful } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

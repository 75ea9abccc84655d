package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.SendActivationEmailMutation_ResponseAdapter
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

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("input")
        EmailConfirmationSendInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = SendActivationEmailMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = mutationRootField()

    data class Data(val sendActivationEmail: SendActivationEmail?) : Mutation.Data

    data class SendActivationEmail(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "SendActivationEmail"

        const val OPERATION_DOCUMENT: String =
            "mutation SendActivationEmail(${'$'}input: EmailConfirmationSendInput!) { " +
                "sendActivationEmail(input: ${'$'}input) { isSuccessful } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

/*
 * Describes one GraphQL mutation for Apollo: the document text, its hash as id, how the input is
 * written as variables, and which adapter parses the reply into Data. The client calls
 * serializeVariables to produce an emailInput entry holding the input object. It sends that with
 * the document or its id and reads the answer through adapter() into the nested data classes.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.ChangeEmailMutation_ResponseAdapter
import common.selections.ChangeEmailMutationSelections
import common.type.EmailEmailAddressChangeInput
import common.type.adapter.EmailEmailAddressChangeInput_InputAdapter

/**
 * Asks the server to mail the signed-in user a link that confirms the new e-mail address.
 */
data class ChangeEmailMutation(
    val input: EmailEmailAddressChangeInput,
) : Mutation<ChangeEmailMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This name must equal the $emailInput variable declared in OPERATION_DOCUMENT, or the
        // server sees the variable as missing.
        writer.name("emailInput")
        EmailEmailAddressChangeInput_InputAdapter.obj().toJson(writer, customScalarAdapters, input)
    }

    override fun adapter(): Adapter<Data> = ChangeEmailMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(ChangeEmailMutationSelections.__root)
        .build()

    /**
     * The field is nullable, so callers must handle null as well as isSuccessful being false.
     */
    data class Data(val sendEmailAddressChangeEmail: SendEmailAddressChangeEmail?) : Mutation.Data

    data class SendEmailAddressChangeEmail(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "ChangeEmail"

        const val OPERATION_DOCUMENT: String =
            "mutation ChangeEmail(${'$'}emailInput: EmailEmailAddressChangeInput!) { " +
                "sendEmailAddressChangeEmail(email: ${'$'}emailInput) { isSuccessful } }"

        /**
         * Hashed once when the companion loads; any change to the document text, even spacing,
         * gives a different id.
         */
        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

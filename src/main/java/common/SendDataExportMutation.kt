/*
 * Describes the "SendDataExport" mutation, which has four separate variables instead of one input
 * object. Writing them is delegated to SendDataExportMutation_VariablesAdapter, which receives the
 * whole mutation. The answer is a single success flag read by
 * SendDataExportMutation_ResponseAdapter.
 */
package common

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import common.adapter.SendDataExportMutation_ResponseAdapter
import common.adapter.SendDataExportMutation_VariablesAdapter
import common.date.DateTime
import common.selections.SendDataExportMutationSelections
import common.type.EmailDeviceDataExportInput

/**
 * Asks the server to e-mail the data source's data between two dates.
 */
data class SendDataExportMutation(
    val dataSourceId: Long,
    val from: DateTime,
    val to: DateTime,
    val email: EmailDeviceDataExportInput,
) : Mutation<SendDataExportMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The adapter must write dataSourceId, email, from and to, the four variables the document
     * declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this gives the adapter every property. The conversion of the DateTime values
        // into the document's Date! scalar happens there.
        SendDataExportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = SendDataExportMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = common.type.Mutation.type)
        .selections(SendDataExportMutationSelections.__root)
        .build()

    /**
     * Null when the server answers the sendDeviceDataExportEmail field with null.
     */
    data class Data(val sendDeviceDataExportEmail: SendDeviceDataExportEmail?) : Mutation.Data

    data class SendDeviceDataExportEmail(val isSuccessful: Boolean)

    companion object {
        const val OPERATION_NAME: String = "SendDataExport"

        /**
         * The variables $from and $to feed the arguments fromDate and toDate; the variable names
         * differ from the argument names.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation SendDataExport(${'$'}dataSourceId: Long!, ${'$'}email: EmailDeviceDataExportInput!, " +
                "${'$'}from: Date!, ${'$'}to: Date!) { sendDeviceDataExportEmail(dataSourceId: ${'$'}dataSourceId, " +
                "email: ${'$'}email, fromDate: ${'$'}from, toDate: ${'$'}to) { isSuccessful } }"

        val OPERATION_ID: String = operationId(OPERATION_DOCUMENT)
    }
}

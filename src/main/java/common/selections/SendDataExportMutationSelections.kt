/*
 * Describes the sendDeviceDataExportEmail mutation's selection, which requests only isSuccessful,
 * and maps its four arguments to operation variables.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import common.type.GraphQLBoolean
import common.type.TransactionResultPayload

object SendDataExportMutationSelections {
  private val __sendDeviceDataExportEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccessful",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The argument names and the variable names do not all agree. For example, fromDate reads the
   * variable from and toDate reads the variable to, while dataSourceId and email keep the same
   * name on both sides.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendDeviceDataExportEmail",
      type = TransactionResultPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("dataSourceId",
      CompiledVariable("dataSourceId")
      ).build(),
      CompiledArgument.Builder("email",
      CompiledVariable("email")
      ).build(),
      CompiledArgument.Builder("fromDate",
      CompiledVariable("from")
      ).build(),
      CompiledArgument.Builder("toDate",
      CompiledVariable("to")
      ).build()))
    .selections(__sendDeviceDataExportEmail)
    .build()
  )
}

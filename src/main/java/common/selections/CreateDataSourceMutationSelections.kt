/*
 * Gives Apollo the three-level selection tree of the data-source creation mutation: the nullable
 * payload, its non-null dataSource, and that source's id.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.DataSource
import common.type.DataSourceCreatePayload
import common.type.QuatefenLong

public object CreateDataSourceMutationSelections {
  /**
   * This is the innermost level. Each list is declared before the one that nests it, because
   * object properties initialise top to bottom.
   */
  private val __dataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build()
  )

  private val __createDataSource: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dataSource",
      type = DataSource.type.notNull()
    )
    .selections(__dataSource)
    .build()
  )

  /**
   * The whole dataSource input object comes from the variable of the same name, and only the new
   * id is read back.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createDataSource",
      type = DataSourceCreatePayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "dataSource",
        value = CompiledVariable("dataSource")
      ).build()))
    .selections(__createDataSource)
    .build()
  )
}

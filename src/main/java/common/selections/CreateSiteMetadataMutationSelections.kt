/*
 * Gives Apollo the selection tree of the site-metadata creation mutation: the nullable payload
 * holds a non-null metadata entry whose id, key and value are read back.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.SiteMetadata
import common.type.SiteMetadataPayload

public object CreateSiteMetadataMutationSelections {
  /**
   * All three fields are declared non-null. This list must stay above __createSiteMetadata, which
   * nests it during object initialisation.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __createSiteMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = SiteMetadata.type.notNull()
    )
    .selections(__metadata)
    .build()
  )

  /**
   * Both the argument and the variable are named metadata, and the input entry is passed whole.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createSiteMetadata",
      type = SiteMetadataPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "metadata",
        value = CompiledVariable("metadata")
      ).build()))
    .selections(__createSiteMetadata)
    .build()
  )
}

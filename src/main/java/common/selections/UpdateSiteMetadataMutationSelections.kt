/*
 * Describes the updateSiteMetadata mutation's selection: a nullable payload holding one non-null
 * metadata object with id, key and value. The argument takes its value from a variable.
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

object UpdateSiteMetadataMutationSelections {
  /**
   * All three fields are non-null scalars, so this list is a leaf selection with no further
   * nesting.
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

  /**
   * This wraps __metadata under the payload's metadata field, so __metadata must stay declared
   * above it for initialisation order.
   */
  private val __updateSiteMetadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "metadata",
      type = SiteMetadata.type.notNull()
    ).selections(__metadata)
    .build()
  )

  /**
   * The metadata argument and its variable share one name, and the whole variable value is passed
   * through as the argument.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSiteMetadata",
      type = SiteMetadataPayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("metadata",
      CompiledVariable("metadata")
      ).build()))
    .selections(__updateSiteMetadata)
    .build()
  )
}

/*
 * Describes the fields returned by the manageSiteSharing mutation: for the updated site, only its
 * owner and its users with their admin and viewer flags. Contact lists feed the owner and user
 * lists, which feed siteSelections, then the non-null site field, then rootSelections, whose
 * siteSharing argument is bound to the input variable. Lists are built in declaration order when
 * the object initializes, so a child list must sit above its parent.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import common.type.ContactPublicInfo
import common.type.GraphQLBoolean
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Site
import common.type.SiteUpdatePayload
import common.type.SiteUser
import common.type.UserPublicInfo

public object ManagePlantSharingMutationSelections {
  /**
   * Only the two nullable name fields are selected; unlike the contact list in the data source
   * mutation, no contact id is asked for.
   */
  private val contactSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  private val ownerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contact",
      type = ContactPublicInfo.type
    ).selections(
      selections = contactSelections
    ).build()
  )

  private val userContactSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  private val userSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contact",
      type = ContactPublicInfo.type
    ).selections(
      selections = userContactSelections
    ).build()
  )

  /**
   * isAdmin and isViewer are required on every entry, while the nested user may be null.
   */
  private val siteUsersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isAdmin",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isViewer",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    ).selections(
      selections = userSelections
    ).build()
  )

  /**
   * Only owner and siteUsers are selected, so this result gives no site id, name or other site
   * details.
   */
  private val siteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = UserPublicInfo.type
    ).selections(
      selections = ownerSelections
    ).build(),
    CompiledField.Builder(
      name = "siteUsers",
      type = SiteUser.type.list()
    ).selections(
      selections = siteUsersSelections
    ).build()
  )

  private val manageSiteSharingSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type.notNull()
    ).selections(
      selections = siteSelections
    ).build()
  )

  /**
   * siteSharing is filled from the operation variable input at run time; the argument name must
   * match the schema and the variable name must match the operation.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "manageSiteSharing",
      type = SiteUpdatePayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "siteSharing",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(
      selections = manageSiteSharingSelections
    ).build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}

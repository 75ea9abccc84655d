/*
 * Describes the selections for one site's users: the site id, its owner, and for each site user
 * the admin and viewer flags plus that user's id, email address and contact name. The owner and
 * the site users both select a UserPublicInfo with the same fields, but each has its own list
 * instance: __owner uses __contact and __user uses __contact1. Child lists are declared before
 * their parents because the object's properties initialize top to bottom.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import common.type.ContactPublicInfo
import common.type.GraphQLBoolean
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Site
import common.type.SiteUser
import common.type.UserPublicInfo

public object GetPlantUsersQuerySelections {
  private val __contact: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "contact",
      type = ContactPublicInfo.type
    ).selections(__contact).build()
  )

  /**
   * These are the same fields as __contact, and firstName and lastName are nullable in both. A
   * change to one contact shape has to be repeated in the other to keep owner and user contacts
   * alike.
   */
  private val __contact1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "contact",
      type = ContactPublicInfo.type
    ).selections(__contact1).build()
  )

  /**
   * isAdmin and isViewer are non-null booleans, so each site user entry carries both flags even
   * when user is null.
   */
  private val __siteUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isAdmin",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "isViewer",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    ).selections(__user).build()
  )

  private val __site: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(QuatefenLong.type)
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = UserPublicInfo.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "siteUsers",
      type = CompiledListType(SiteUser.type)
    ).selections(__siteUsers).build()
  )

  /**
   * site is nullable and is looked up by its single id argument, which reads the variable of the
   * same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build()
      )).selections(__site).build()
  )
}

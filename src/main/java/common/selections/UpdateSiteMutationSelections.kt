/*
 * Describes, as a tree of Apollo compiled field descriptors, the exact response shape requested by
 * the updateSite mutation, from the payload down to each scalar leaf. Apollo's runtime walks these
 * selections, for example when reading or writing normalized cache records, so every field name
 * and type wrapper here must match the operation text and the server schema. Child lists are built
 * first and handed to their parent field through selections(), which is how the tree is linked.
 * Only __root is public; it is the single entry point, and the private lists are reachable only
 * through it.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import common.type.Address
import common.type.ContactPublicInfo
import common.type.Decimal
import common.type.GraphQLBoolean
import common.type.GraphQLString
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.Site
import common.type.SiteInstallationType
import common.type.SiteMetadata
import common.type.SiteUpdatePayload
import common.type.SiteUser
import common.type.User
import common.type.UserPublicInfo

/**
 * Each private list is declared above every list that nests it, because an object's properties
 * initialize top to bottom and a parent must find its child list already built.
 */
object UpdateSiteMutationSelections {
  /**
   * Both fields are non-null, so a serviceContactUser object without id or emailAddress does not
   * match this shape, although serviceContactUser itself may be null.
   */
  private val __serviceContactUser = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Holds the owner's contact fields; only id is non-null, and firstName or lastName may come back
   * null.
   */
  private val __contact = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Owner fields, nesting __contact through a nullable contact field, so an owner can arrive with
   * no contact at all.
   */
  private val __owner = listOf(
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
    ).selections(__contact).build()
  )

  /**
   * All eight address fields are nullable, yet the address field that uses this list in __site is
   * non-null, so the object always exists while any of its parts may be empty.
   */
  private val __address = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "postCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "streetNumber",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each metadata entry requires id, key and value to be non-null.
   */
  private val __metadata = listOf(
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
   * Holds the same three fields as __contact but serves the contact under siteUsers.user, so
   * editing one list leaves the other unchanged.
   */
  private val __contact1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same shape as __owner, but it points at __contact1 instead of __contact.
   */
  private val __user = listOf(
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
    ).selections(__contact1).build()
  )

  /**
   * isAdmin and isViewer are required booleans; the user they describe is nullable.
   */
  private val __siteUsers = listOf(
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
    ).selections(__user).build()
  )

  /**
   * Requests 15 site fields, and the order of the type wrappers matters. metadata is
   * list().notNull(), a non-null list whose items may be null, while siteUsers is list() alone, so
   * both the list and its items may be null.
   */
  private val __site = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installedCapacity",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "installationDate",
      type = QuatefenDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installationType",
      type = SiteInstallationType.type
    ).build(),
    CompiledField.Builder(
      name = "serviceContactUser",
      type = User.type
    ).selections(__serviceContactUser).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = UserPublicInfo.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type.notNull()
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "purchaseCompensation",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "feedInCompensation",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = SiteMetadata.type.list().notNull()
    ).selections(__metadata).build(),
    CompiledField.Builder(
      name = "siteUsers",
      type = SiteUser.type.list()
    ).selections(__siteUsers).build()
  )

  /**
   * The payload exposes only site, marked non-null, so whenever the payload is present it carries
   * a site.
   */
  private val __updateSite = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type.notNull()
    ).selections(__site).build()
  )

  /**
   * The updateSite field is nullable and takes one argument, site, bound to the operation variable
   * named site. That string must match the variable declared in the mutation, or the argument
   * resolves to nothing.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSite",
      type = SiteUpdatePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "site", 
        value = CompiledVariable("site")
      ).build()
    )).selections(__updateSite).build()
  )
}

/*
 * Gives Apollo the selection tree of the physical-site creation mutation, which reads back the new
 * site in depth. Leaf lists come first and are nested upward: __contact into __owner, __contact1
 * into __user and then __siteUsers, and these together with the service contact, address and
 * metadata into __site, then __site into __createPhysicalSite and that into __root. The order
 * matters because object properties initialise top to bottom, so a parent that referred to a list
 * declared later would see it unset.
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
import common.type.SiteCreatePayload
import common.type.SiteInstallationType
import common.type.SiteMetadata
import common.type.SiteUser
import common.type.User
import common.type.UserPublicInfo

public object CreateSiteMutationSelections {
  /**
   * Only the service contact's id and email are selected, both non-null; the serviceContactUser
   * field that nests this list is itself nullable.
   */
  private val __serviceContactUser: List<CompiledSelection> = listOf(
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
   * This is the owner's contact. firstName and lastName are nullable, so a contact with only an id
   * still matches.
   */
  private val __contact: List<CompiledSelection> = listOf(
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
   * The owner gets the same id and email as the service contact, plus the optional contact.
   */
  private val __owner: List<CompiledSelection> = listOf(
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
    )
    .selections(__contact)
    .build()
  )

  /**
   * Every address field is nullable, although __site declares the address object itself non-null.
   * Latitude and longitude use the Decimal scalar rather than a string.
   */
  private val __address: List<CompiledSelection> = listOf(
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
   * This has the same shape as the metadata list in CreateSiteMetadataMutationSelections, held as
   * a separate private list inside this object.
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
   * These are the same fields as __contact, but they are reached through siteUsers and then user;
   * the suffix keeps the property name distinct within the object.
   */
  private val __contact1: List<CompiledSelection> = listOf(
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
   * A site user's account selects a non-null id and email, and the optional contact from
   * __contact1.
   */
  private val __user: List<CompiledSelection> = listOf(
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
    )
    .selections(__contact1)
    .build()
  )

  /**
   * Each entry pairs two non-null role flags with a user that may be null.
   */
  private val __siteUsers: List<CompiledSelection> = listOf(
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
    )
    .selections(__user)
    .build()
  )

  /**
   * These are the fifteen fields of the created site. Only id, name, installationDate, address and
   * metadata are non-null. metadata is a non-null list of nullable entries, so [] satisfies it but
   * null does not, while siteUsers may be null as a whole.
   */
  private val __site: List<CompiledSelection> = listOf(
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
    )
    .selections(__serviceContactUser)
    .build(),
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
    )
    .selections(__owner)
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type.notNull()
    )
    .selections(__address)
    .build(),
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
    )
    .selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "siteUsers",
      type = SiteUser.type.list()
    )
    .selections(__siteUsers)
    .build()
  )

  /**
   * The created site is declared non-null inside a nullable payload.
   */
  private val __createPhysicalSite: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type.notNull()
    )
    .selections(__site)
    .build()
  )

  /**
   * The site argument takes the whole input from the variable site.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createPhysicalSite",
      type = SiteCreatePayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "site",
        value = CompiledVariable("site")
      ).build()))
    .selections(__createPhysicalSite)
    .build()
  )
}

/*
 * Describes the selection tree for the paged sites query: a sites connection with a list of site
 * nodes and a pageInfo block. Each site node requests scalar details plus nested selections for
 * its service contact user, owner and owner contact, address, metadata entries, and site users
 * with their user and contact. Child lists are declared above the parents that nest them because
 * object properties initialize in order. Only __root is public; it binds four operation variables
 * to the arguments of the sites field.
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
import common.type.PageInfo
import common.type.Site
import common.type.SiteConnection
import common.type.SiteInstallationType
import common.type.SiteMetadata
import common.type.SiteUser
import common.type.User
import common.type.UserPublicInfo

object GetSitesQuerySelections {
  /**
   * Nested only by the serviceContactUser field of a site node; it asks for id and email but no
   * contact.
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
   * Contact of the site owner, nested by __owner; __contact1 holds the same three fields as its
   * own list for the site-user path.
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
   * Site owner, typed UserPublicInfo: id and emailAddress are non-null, while contact may be null
   * and is expanded by __contact.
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
    )
    .selections(__contact)
    .build()
  )

  /**
   * Every address part is nullable, though the address field that nests them is non-null, so a
   * site carries an address object whose parts may be missing.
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
   * Each metadata entry is a key/value pair of non-null strings with its own non-null id.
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
   * User behind a site-user entry; same fields as __owner but nests __contact1.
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
    )
    .selections(__contact1)
    .build()
  )

  /**
   * One site-user link: the non-null flags isAdmin and isViewer plus the nullable user they apply
   * to.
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
    )
    .selections(__user)
    .build()
  )

  /**
   * Fields of one site; only id, name, installationDate, address and metadata are non-null.
   * metadata is a non-null list that may hold null entries, while siteUsers may be a null list.
   */
  private val __nodes = listOf(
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
   * hasNextPage and hasPreviousPage are non-null, while endCursor and startCursor may be null.
   */
  private val __pageInfo = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startCursor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hasPreviousPage",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Children of the sites connection; unlike the devices query, totalCount is not requested here.
   */
  private val __sites = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Site.type.list()
    )
    .selections(__nodes)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(__pageInfo)
    .build()
  )

  /**
   * Argument and variable names differ: after reads afterCursor, order_by reads orderBy, where
   * reads filter, and only first matches. Renaming a query variable therefore means changing the
   * CompiledVariable name, not the argument name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sites",
      type = SiteConnection.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "after",
        value = CompiledVariable("afterCursor")
      ).build(),
      CompiledArgument.Builder(
        name = "first",
        value = CompiledVariable("first")
      ).build(),
      CompiledArgument.Builder(
        name = "order_by",
        value = CompiledVariable("orderBy")
      ).build(),
      CompiledArgument.Builder(
        name = "where",
        value = CompiledVariable("filter")
      ).build()
    ))
    .selections(__sites)
    .build()
  )
}

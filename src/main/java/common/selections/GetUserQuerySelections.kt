/*
 * Describes the selection tree for the current-user query: the non-null currentUser identity, its
 * nullable user, and that user's profile, contact with address, roles and customer. Lists are
 * declared leaf first, __address before __contact before __user, because each parent's selections
 * call reads its child list while the object initializes. Only __root is public, and no field here
 * takes arguments.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.Address
import common.type.Contact
import common.type.CurrentIdentity
import common.type.CustomerPublicInfo
import common.type.GraphQLBoolean
import common.type.GraphQLInt
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Role
import common.type.User

object GetUserQuerySelections {
  /**
   * Postal fields for the user's own contact; unlike the site address in the sites query, latitude
   * and longitude are not requested.
   */
  private val __address = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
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
   * Contact details of the current user; address is nullable here and is expanded by __address.
   */
  private val __contact = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    )
    .selections(__address)
    .build(),
    CompiledField.Builder(
      name = "mobileNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "company",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each role is requested by its non-null name only.
   */
  private val __userRoles = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Customer id is a GraphQLInt here, while user ids use QuatefenLong.
   */
  private val __customer = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * User profile. userRoles is Role.type.notNull().list(), so the list may be null but no entry in
   * it may be. termsOfUseAccepted and marketingOptIn are non-null booleans, so both come back as
   * true or false.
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
      type = Contact.type
    )
    .selections(__contact)
    .build(),
    CompiledField.Builder(
      name = "locale",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "termsOfUseAccepted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userRoles",
      type = Role.type.notNull().list()
    )
    .selections(__userRoles)
    .build(),
    CompiledField.Builder(
      name = "marketingOptIn",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customer",
      type = CustomerPublicInfo.type
    )
    .selections(__customer)
    .build()
  )

  /**
   * The user inside currentUser may be null even though currentUser itself is non-null, so a
   * response can carry an identity with no user.
   */
  private val __currentUser = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(__user)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = CurrentIdentity.type.notNull()
    )
    .selections(__currentUser)
    .build()
  )
}

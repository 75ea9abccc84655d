/*
 * Describes the fields the registerUser mutation asks for, as a tree of Apollo compiled
 * selections, and ties the mutation's input variable to its argument. The scalar lists for
 * address, contact, roles and customer sit under __user, which sits under __registerUser, which
 * sits under the single root field in __root, the only public member. Kotlin initialises object
 * properties in declaration order, so each child list must stay above every list that refers to
 * it.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import common.type.Address
import common.type.Contact
import common.type.CustomerPublicInfo
import common.type.GraphQLBoolean
import common.type.GraphQLInt
import common.type.GraphQLString
import common.type.QuatefenLong
import common.type.Role
import common.type.User
import common.type.UserCreatePayload

object RegisterMutationSelections {
  /**
   * Every address field is a nullable string scalar, so these entries are leaves and have no
   * nested selections.
   */
  private val __address: List<CompiledSelection> = listOf(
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
   * The address entry nests __address, which must be declared above this list. Because
   * Address.type has no notNull(), the whole address object may be absent while the contact is
   * present.
   */
  private val __contact: List<CompiledSelection> = listOf(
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
    ).selections(__address)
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
   * Each role contributes only its name, which is typed as non-null.
   */
  private val __userRoles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __customer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Only id, emailAddress, termsOfUseAccepted, userRoles items and marketingOptIn carry notNull().
   * The wrappers apply inside out: Role.type.notNull().list() means a nullable list of non-null
   * roles, written [Role!] in schema terms.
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
      type = Contact.type
    ).selections(__contact)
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
    ).selections(__userRoles)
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
    ).selections(__customer)
    .build()
  )

  /**
   * The user is non-null inside a payload that is itself nullable at the root.
   */
  private val __registerUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(__user)
    .build()
  )

  /**
   * The "user" argument takes no literal value. It reads the operation variable named userInput at
   * execution time, so renaming that variable in the operation requires changing this string to
   * match.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "registerUser",
      type = UserCreatePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder("user",
      CompiledVariable("userInput")
      ).build()))
    .selections(__registerUser)
    .build()
  )
}

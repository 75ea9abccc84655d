/*
 * Describes, as Apollo compiled field descriptors, the response tree requested by the updateUser
 * mutation: the payload, its user, and that user's contact, address, roles and customer. Parents
 * receive their already-built child lists through selections(). The structure reaches the runtime
 * only through __root, so field names and wrappers here must stay in step with the operation and
 * the schema.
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
import common.type.UserUpdatePayload

/**
 * As in the site selections, each child list is placed above its parent because object properties
 * initialize in declaration order.
 */
object UpdateUserMutationSelections {
  /**
   * This address has six nullable fields and, unlike the site address, no latitude or longitude.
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
   * The contact fields are all nullable, and address nests __address, so this list must follow it.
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
    ).selections(__address).build(),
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
   * Each role contributes only its required name.
   */
  private val __userRoles = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Customer id is an Int, unlike the QuatefenLong ids of users and sites.
   */
  private val __customer = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Nine user fields. userRoles uses notNull() before list(), giving a nullable list of non-null
   * roles. That is the reverse of the site metadata wrapping, so a null role inside the list does
   * not match this shape.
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
    ).selections(__contact).build(),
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
    ).selections(__userRoles).build(),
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
    ).selections(__customer).build()
  )

  /**
   * The payload exposes one non-null user field.
   */
  private val __updateUser = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(__user).build()
  )

  /**
   * The argument is named user, but its value comes from the variable userInput. The two strings
   * are independent, so renaming the operation variable needs this CompiledVariable name changed
   * as well.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = UserUpdatePayload.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "user", 
        value = CompiledVariable("userInput")
      ).build()
    )).selections(__updateUser).build()
  )
}

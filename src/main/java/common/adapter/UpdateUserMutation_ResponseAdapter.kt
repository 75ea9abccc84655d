/*
 * Converts the JSON response of UpdateUserMutation to and from its Kotlin data classes, with one
 * adapter object per level of nesting. Reading goes Data → UpdateUser → User, and from User on to
 * Contact → Address, to the UserRole list and to Customer. Each fromJson collects fields into
 * local nullable variables, then builds the data class, using `!!` to require the non-optional
 * ones. Each toJson writes every field in RESPONSE_NAMES order, including nulls. The same
 * customScalarAdapters instance is passed down through every call and must supply a Long adapter
 * for QuatefenLong, which User's id uses.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import common.UpdateUserMutation
import common.type.QuatefenLong

/**
 * Each nested object reads and writes only the fields inside one JSON object; callers wrap it with
 * obj(), which supplies the object's begin and end, so these methods never open or close objects
 * themselves.
 */
object UpdateUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserMutation.Data> {
    /**
     * A name's position in this list is the number selectName returns and the when branches test,
     * so adding or reordering names means renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var _updateUser: UpdateUserMutation.UpdateUser? = null
      // Each pass consumes one name/value pair; for {"updateUser": null}, branch 0 reads the null
      // through nullable(), and the next selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateUser =
              UpdateUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "updateUser" never appears, _updateUser stays null and Data is built with null rather
      // than failing, unlike the `!!` fields in the nested adapters.
      return UpdateUserMutation.Data(_updateUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Data) {
      // The key is written even when value.updateUser is null; nullable() then emits a JSON null,
      // so output always contains the key.
      writer.name("updateUser")
      UpdateUser.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UpdateUser {
      var _user: UpdateUserMutation.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user is read through obj() without nullable(), so a JSON null here is rejected when
          // the object is opened, before the `!!` below is reached.
          0 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `!!` throws NullPointerException when the response has no "user" key, so a payload of
      // {"updateUser": {}} fails here.
      return UpdateUserMutation.UpdateUser(
        user = _user!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.UpdateUser) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<UpdateUserMutation.User> {
    /**
     * Example of the mapping: "locale" sits at index 3, so its value is read by branch 3 with
     * NullableStringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact", "locale",
        "termsOfUseAccepted", "userRoles", "marketingOptIn", "timezone", "customer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.User {
      // Every local starts as null, so a field absent from the JSON stays null; only id,
      // emailAddress, termsOfUseAccepted and marketingOptIn are later forced with `!!`.
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: UpdateUserMutation.Contact? = null
      var _locale: String? = null
      var _termsOfUseAccepted: Boolean? = null
      var _userRoles: List<UpdateUserMutation.UserRole>? = null
      var _marketingOptIn: Boolean? = null
      var _timezone: String? = null
      var _customer: UpdateUserMutation.Customer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id goes through whatever adapter is registered for the QuatefenLong custom scalar,
          // so reading fails if no Long adapter is registered for that type in
          // customScalarAdapters.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(
              QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // emailAddress uses the non-null StringAdapter, whereas locale and timezone use
          // NullableStringAdapter and may hold null.
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _termsOfUseAccepted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its absence are nullable, but each element goes through
          // UserRole.obj() without a nullable wrapper, so a null entry inside the list is
          // not accepted.
          5 -> _userRoles = UserRole.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _marketingOptIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _customer = Customer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing required key throws NullPointerException at its argument: a payload with every
      // field except marketingOptIn fails on `_marketingOptIn!!`. If a key appears twice, the
      // later assignment in the loop wins.
      return UpdateUserMutation.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact,
        locale = _locale,
        termsOfUseAccepted = _termsOfUseAccepted!!,
        userRoles = _userRoles,
        marketingOptIn = _marketingOptIn!!,
        timezone = _timezone,
        customer = _customer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.User) {
      // Writing also looks up the QuatefenLong adapter in customScalarAdapters, so serialising
      // fails under the same missing registration as reading.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(
          QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      // contact, locale, userRoles, timezone and customer are written as JSON null when absent, so
      // all nine keys always appear.
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters,
          value.contact)
      writer.name("locale")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
      writer.name("termsOfUseAccepted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.termsOfUseAccepted)
      writer.name("userRoles")
      // A null list is written as JSON null; otherwise each element is written as an object
      // through UserRole.obj().
      UserRole.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.userRoles)
      writer.name("marketingOptIn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.marketingOptIn)
      writer.name("timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("customer")
      Customer.obj().nullable().toJson(writer, customScalarAdapters,
          value.customer)
    }
  }

  object Contact : Adapter<UpdateUserMutation.Contact> {
    val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "address",
        "mobileNumber", "phoneNumber", "company", "url")

    /**
     * No Contact field is forced with `!!`, so an empty object {} yields a Contact whose seven
     * properties are all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Contact {
      var _firstName: String? = null
      var _lastName: String? = null
      var _address: UpdateUserMutation.Address? = null
      var _mobileNumber: String? = null
      var _phoneNumber: String? = null
      var _company: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // address goes through obj().nullable(), so a JSON null address is accepted and stored
          // as null.
          2 -> _address = Address.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.Contact(
        firstName = _firstName,
        lastName = _lastName,
        address = _address,
        mobileNumber = _mobileNumber,
        phoneNumber = _phoneNumber,
        company = _company,
        url = _url
      )
    }

    /**
     * All seven keys are written in RESPONSE_NAMES order, each null property as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Contact) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("mobileNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileNumber)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Address : Adapter<UpdateUserMutation.Address> {
    val RESPONSE_NAMES: List<String> = listOf("country", "city", "postCode", "state",
        "street", "streetNumber")

    /**
     * Same shape as Contact: six nullable strings and no `!!`, so an empty object {} builds an
     * Address with every field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Address {
      var _country: String? = null
      var _city: String? = null
      var _postCode: String? = null
      var _state: String? = null
      var _street: String? = null
      var _streetNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _postCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateUserMutation.Address(
        country = _country,
        city = _city,
        postCode = _postCode,
        state = _state,
        street = _street,
        streetNumber = _streetNumber
      )
    }

    /**
     * Key order follows RESPONSE_NAMES, and a null property is still written with its key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Address) {
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postCode)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("streetNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
    }
  }

  object UserRole : Adapter<UpdateUserMutation.UserRole> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UserRole {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A role object without "name" throws NullPointerException here, which fails the whole
      // userRoles list and with it the enclosing User.
      return UpdateUserMutation.UserRole(
        name = _name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.UserRole) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Customer : Adapter<UpdateUserMutation.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Customer {
      // The customer id is read with IntAdapter, unlike User.id, which uses the QuatefenLong scalar,
      // so a customer id beyond Int range is not read as an Int.
      var _id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required; a customer object without it throws NullPointerException here even though
      // the customer field itself is nullable in User.
      return UpdateUserMutation.Customer(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Customer) {
      writer.name("id")
      // Written with IntAdapter, matching how fromJson reads it.
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

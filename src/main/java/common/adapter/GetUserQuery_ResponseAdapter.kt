/*
 * Converts the user query's JSON response to and from nested model objects. Each object adapter
 * reads fields by name into nullable locals until `selectName` stops matching, builds the model,
 * and has a `toJson` that writes the same keys back in a fixed order. Parent adapters call child
 * adapters wrapped with `obj()`, `nullable()` and `list()`, so `Data` reaches `CurrentUser`, then
 * `User`, then `Contact` (with `Address`), the `UserRole` list and `Customer`. The only shared
 * input is `customScalarAdapters`, passed down unchanged through every nested call. Required
 * fields are forced with `!!` only after the loop, so a response that lacks one fails when the
 * model is built, not while it is being read.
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
import common.GetUserQuery
import common.type.QuatefenLong

@Suppress("warnings")
object GetUserQuery_ResponseAdapter {
  /**
   * Adapter for the top-level response object, whose single required field holds the current user.
   */
  object Data : Adapter<GetUserQuery.Data> {
    /**
     * Each name's position in this list is the index `selectName` returns and the `when` branches
     * test, so adding or reordering names means renumbering the branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.Data {
      // Starts as null so that a response which never supplies `currentUser` can be detected at
      // construction time.
      var _currentUser: GetUserQuery.CurrentUser? = null
      // The loop ends as soon as `selectName` returns anything other than 0, so only the listed
      // key is consumed here.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentUser =
              CurrentUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If `currentUser` never appeared, `_currentUser` is still null and `!!` throws a
      // NullPointerException instead of building a partial `Data`.
      return GetUserQuery.Data(
        currentUser = _currentUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.Data
    ) {
      // Only the member key and value are written; the surrounding object braces come from the
      // `obj()` wrapper applied by whoever calls this adapter.
      writer.name("currentUser")
      CurrentUser.obj().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  /**
   * Adapter for the object that wraps the possibly absent user.
   */
  object CurrentUser : Adapter<GetUserQuery.CurrentUser> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.CurrentUser {
      var _user: GetUserQuery.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Because of `nullable()`, a JSON null here yields a `CurrentUser` whose `user` is null
          // rather than an error; a missing key leaves it null as well.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserQuery.CurrentUser(
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.CurrentUser
    ) {
      writer.name("user")
      // A null `user` is written back as an explicit JSON null under the `user` key.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<GetUserQuery.User> {
    /**
     * Nine names, matched by indices 0 through 8 in `fromJson`; `toJson` writes them in this same
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id", "emailAddress", "contact", "locale", "termsOfUseAccepted", "userRoles",
        "marketingOptIn", "timezone", "customer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.User {
      // Every field starts null. Only `id`, `emailAddress`, `termsOfUseAccepted` and
      // `marketingOptIn` are forced non-null when the `User` is built; the rest may stay null.
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: GetUserQuery.Contact? = null
      var _locale: String? = null
      var _termsOfUseAccepted: Boolean? = null
      var _userRoles: List<GetUserQuery.UserRole>? = null
      var _marketingOptIn: Boolean? = null
      var _timezone: String? = null
      var _customer: GetUserQuery.Customer? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id arrives as the custom scalar QuatefenLong, so a Long adapter must be registered
          // for QuatefenLong.type in customScalarAdapters; the lookup happens here, per field, not
          // when the adapter object is created.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // `StringAdapter`, unlike `NullableStringAdapter`, expects a string value, so
          // `emailAddress` is not allowed to be JSON null.
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _locale = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // `termsOfUseAccepted` and `marketingOptIn` both go through the non-null
          // `BooleanAdapter`, so each needs a real boolean in the JSON.
          4 -> _termsOfUseAccepted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but each element is read through the non-null object
          // adapter, so a null entry inside the array is not accepted.
          5 -> _userRoles = UserRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _marketingOptIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _customer = Customer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a user object that has `id`, `emailAddress` and `marketingOptIn` but lacks
      // `termsOfUseAccepted` leaves `_termsOfUseAccepted` null, and the `!!` below throws.
      return GetUserQuery.User(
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

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.User
    ) {
      // Keys are written in the order of `RESPONSE_NAMES`, each `name` call followed by exactly
      // one value write.
      writer.name("id")
      // The same registered QuatefenLong adapter must be used for writing as for reading, so that a
      // write followed by a read returns the same Long id.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      // Nullable wrappers write JSON null for absent optional values, so the output always
      // contains all nine keys.
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
      writer.name("locale")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
      writer.name("termsOfUseAccepted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.termsOfUseAccepted)
      writer.name("userRoles")
      UserRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.userRoles)
      writer.name("marketingOptIn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.marketingOptIn)
      writer.name("timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("customer")
      Customer.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
    }
  }

  /**
   * Every contact field is optional, so a contact object with no recognised keys still builds,
   * with all seven properties null.
   */
  object Contact : Adapter<GetUserQuery.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "firstName", "lastName", "address", "mobileNumber", "phoneNumber", "company", "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.Contact {
      var _firstName: String? = null
      var _lastName: String? = null
      var _address: GetUserQuery.Address? = null
      var _mobileNumber: String? = null
      var _phoneNumber: String? = null
      var _company: String? = null
      var _url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested address is delegated to the `Address` adapter; a JSON null leaves
          // `_address` null.
          2 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _mobileNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No `!!` is used here, so building a `Contact` never throws for missing fields.
      return GetUserQuery.Contact(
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
     * All seven keys are written even when their values are null, so serialised contacts always
     * have the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.Contact
    ) {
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

  /**
   * Adapter for the postal address nested inside a contact; all six fields are nullable strings.
   */
  object Address : Adapter<GetUserQuery.Address> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "country", "city", "postCode", "state", "street", "streetNumber"
    )

    /**
     * Follows the same read loop as `Contact`: index 0 is `country` through index 5
     * `streetNumber`, with any other result ending the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.Address {
      var _country: String? = null
      var _city: String? = null
      var _postCode: String? = null
      var _state: String? = null
      var _street: String? = null
      var _streetNumber: String? = null
      while(true) {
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
      // Absent keys simply leave their properties null, so any subset of the six fields is
      // accepted.
      return GetUserQuery.Address(
        country = _country,
        city = _city,
        postCode = _postCode,
        state = _state,
        street = _street,
        streetNumber = _streetNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.Address
    ) {
      // The write order matches `RESPONSE_NAMES`, which keeps the output keys in the same order as
      // the name list.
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

  /**
   * Adapter for one entry of the user's role list, read once per array element by the `list()`
   * wrapper in `User`.
   */
  object UserRole : Adapter<GetUserQuery.UserRole> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.UserRole {
      var _name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The role name must be a non-null string.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A role object without `name` throws here, which aborts reading the whole `userRoles` list
      // and the enclosing `User`.
      return GetUserQuery.UserRole(
        name = _name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.UserRole
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for the customer linked to the user; its single field is required.
   */
  object Customer : Adapter<GetUserQuery.Customer> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserQuery.Customer {
      // The customer id is read as a plain JSON Int through IntAdapter, unlike the user id, which
      // goes through the QuatefenLong scalar adapter.
      var _id: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A value that is not a JSON number, or is null, fails inside `IntAdapter` before the
          // loop can continue.
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A customer object without `id` leaves `_id` null, and `!!` throws.
      return GetUserQuery.Customer(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserQuery.Customer
    ) {
      // The customer id is written back as a plain integer under the key `id`, mirroring how it
      // was read.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}

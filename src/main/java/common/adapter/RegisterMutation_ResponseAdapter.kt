/*
 * Converts the JSON response of RegisterMutation to and from its Kotlin model classes, using one
 * nested Adapter object per level of the selection. Data holds registerUser, which holds a User,
 * and the User's contact, userRoles and customer are handled by Contact (which uses Address),
 * UserRole and Customer. Each fromJson walks the fields of the current object with selectName
 * against its RESPONSE_NAMES, stores each value in a local nullable var, and builds the model once
 * the loop ends. Each toJson writes the same names in the same order. Nested objects go through
 * obj(), which opens and closes the JSON object around the inner adapter.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import common.RegisterMutation
import common.type.QuatefenLong

object RegisterMutation_ResponseAdapter {
    object Data : Adapter<RegisterMutation.Data> {
        /**
         * The position of a name in this list is the index selectName returns, so the list must
         * stay aligned with the when branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("registerUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.Data {
            // Stays null if registerUser is absent or JSON null, which Data accepts because the
            // field is nullable.
            var _registerUser: RegisterMutation.RegisterUser? = null
            // Loops until selectName returns a value that is not a branch index, which ends
            // reading this object; if a name appears twice, the last value read wins.
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _registerUser =
                        RegisterUser.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return RegisterMutation.Data(
                    registerUser = _registerUser
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.Data
        ) {
            // Only the field is written here; the obj() wrapper around this adapter emits the
            // enclosing braces.
            writer.name("registerUser")
            RegisterUser.obj().nullable().toJson(writer, customScalarAdapters,
                    value.registerUser)
        }
    }

    object RegisterUser : Adapter<RegisterMutation.RegisterUser> {
        val RESPONSE_NAMES: List<String> = listOf("user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.RegisterUser {
            // user is non-null in the model, so _user!! below throws NullPointerException if the
            // response never contains it.
            var _user: RegisterMutation.User? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() wrapper here, so a JSON null for user is not
                    // accepted.
                    0 -> _user = User.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RegisterMutation.RegisterUser(
                    user = _user!!
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.RegisterUser
        ) {
            writer.name("user")
            User.obj().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<RegisterMutation.User> {
        /**
         * For example, a field named locale makes selectName return 3, and the when below stores
         * it in _locale; reordering this list without the branches would put values into the wrong
         * fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id",
                "emailAddress",
                "contact",
                "locale",
                "termsOfUseAccepted",
                "userRoles",
                "marketingOptIn",
                "timezone",
                "customer")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.User {
            // Each var stays null until its field is read; the required ones (id, emailAddress,
            // termsOfUseAccepted, marketingOptIn) are checked with !! when the User is built.
            var _id: Long? = null
            var _emailAddress: String? = null
            var _contact: RegisterMutation.Contact? = null
            var _locale: String? = null
            var _termsOfUseAccepted: Boolean? = null
            var _userRoles: List<RegisterMutation.UserRole>? = null
            var _marketingOptIn: Boolean? = null
            var _timezone: String? = null
            var _customer: RegisterMutation.Customer? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // The id is read through whatever adapter is registered in
                    // customScalarAdapters for the QuatefenLong custom scalar, and that adapter must
                    // yield a Long.
                    0 -> _id =
                        customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
                            customScalarAdapters)
                    // emailAddress uses the non-null StringAdapter, so a JSON null here is
                    // rejected, unlike locale and timezone, which use NullableStringAdapter.
                    1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _contact =
                        Contact.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    3 -> _locale = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    4 -> _termsOfUseAccepted = BooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    // A JSON null gives a null list; otherwise list() reads each array element as
                    // one UserRole object.
                    5 -> _userRoles =
                        UserRole.obj().list().nullable().fromJson(reader,
                            customScalarAdapters)
                    6 -> _marketingOptIn = BooleanAdapter.fromJson(reader,
                            customScalarAdapters)
                    7 -> _timezone = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    8 -> _customer =
                        Customer.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            // If a required field is missing, its !! throws NullPointerException, so the whole
            // parse fails instead of returning a partial User.
            return RegisterMutation.User(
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

        /**
         * Writes all nine fields in RESPONSE_NAMES order and emits JSON null for absent optional
         * values instead of leaving them out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.User
        ) {
            writer.name("id")
            // This uses the same QuatefenLong lookup as fromJson, so the registered adapter must
            // handle both directions for the id to round-trip.
            customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer,
                    customScalarAdapters, value.id)
            writer.name("emailAddress")
            StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
            writer.name("contact")
            Contact.obj().nullable().toJson(writer, customScalarAdapters,
                    value.contact)
            writer.name("locale")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
            writer.name("termsOfUseAccepted")
            BooleanAdapter.toJson(writer, customScalarAdapters,
                    value.termsOfUseAccepted)
            writer.name("userRoles")
            // list() writes value.userRoles as a JSON array with one object per role, or JSON null
            // if the list is null.
            UserRole.obj().list().nullable().toJson(writer,
                    customScalarAdapters, value.userRoles)
            writer.name("marketingOptIn")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.marketingOptIn)
            writer.name("timezone")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
            writer.name("customer")
            // The customer object is written through the Customer adapter, whose id is an Int
            // rather than the Long used for the user id.
            Customer.obj().nullable().toJson(writer, customScalarAdapters,
                    value.customer)
        }
    }

    object Contact : Adapter<RegisterMutation.Contact> {
        val RESPONSE_NAMES: List<String> = listOf("firstName",
                "lastName",
                "address",
                "mobileNumber",
                "phoneNumber",
                "company",
                "url")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.Contact {
            // Every Contact field is optional, so a contact object with none of these names yields
            // a Contact with all fields null and no exception.
            var _firstName: String? = null
            var _lastName: String? = null
            var _address: RegisterMutation.Address? = null
            var _mobileNumber: String? = null
            var _phoneNumber: String? = null
            var _company: String? = null
            var _url: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _firstName = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    1 -> _lastName = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    // address is a nested object read by the Address adapter; a JSON null leaves
                    // it null.
                    2 -> _address =
                        Address.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                    3 -> _mobileNumber = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    4 -> _phoneNumber = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    5 -> _company = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    6 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No field is checked with !!, so this construction cannot fail on missing keys.
            return RegisterMutation.Contact(
                    firstName = _firstName,
                    lastName = _lastName,
                    address = _address,
                    mobileNumber = _mobileNumber,
                    phoneNumber = _phoneNumber,
                    company = _company,
                    url = _url
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.Contact
        ) {
            // Fields are written in the same order as RESPONSE_NAMES, and null values are written
            // too.
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("address")
            Address.obj().nullable().toJson(writer, customScalarAdapters,
                    value.address)
            writer.name("mobileNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.mobileNumber)
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.phoneNumber)
            writer.name("company")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object Address : Adapter<RegisterMutation.Address> {
        /**
         * Indices 0 to 5 map in order to the six address strings read below.
         */
        val RESPONSE_NAMES: List<String> = listOf("country",
                "city",
                "postCode",
                "state",
                "street",
                "streetNumber")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.Address {
            // All address parts are optional strings and stay null when absent.
            var _country: String? = null
            var _city: String? = null
            var _postCode: String? = null
            var _state: String? = null
            var _street: String? = null
            var _streetNumber: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _country = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    1 -> _city = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    2 -> _postCode = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    3 -> _state = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    4 -> _street = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    5 -> _streetNumber = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                    else -> break
                }
            }
            return RegisterMutation.Address(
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
            value: RegisterMutation.Address
        ) {
            // Every field is written even when it is null, so the output always carries all six
            // keys.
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
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.streetNumber)
        }
    }

    object UserRole : Adapter<RegisterMutation.UserRole> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.UserRole {
            // name is required: StringAdapter rejects a JSON null, and _name!! throws if the key
            // never appears.
            var _name: String? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RegisterMutation.UserRole(
                    name = _name!!
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.UserRole
        ) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * The customer id is read with IntAdapter, unlike User.id, which goes through the QuatefenLong
     * scalar adapter.
     */
    object Customer : Adapter<RegisterMutation.Customer> {
        /**
         * A customer object contributes only its id; selectName maps it to index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RegisterMutation.Customer {
            var _id: Int? = null
            while(true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter yields a Kotlin Int.
                    0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // _id!! makes a customer object without an id fail the whole parse.
            return RegisterMutation.Customer(
                    id = _id!!
                    )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RegisterMutation.Customer
        ) {
            writer.name("id")
            // The id is written with the same IntAdapter that reads it, so the value round-trips
            // as an Int.
            IntAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}

/*
 * Converts the JSON response of the site-update mutation to and from the nested UpdateSiteMutation
 * model, with one adapter object per nesting level. Data reads the top-level updateSite field and
 * hands it to UpdateSite. UpdateSite hands site to Site, which delegates to ServiceContactUser,
 * Owner (with Contact), Address, Metadatum and SiteUser (with User and Contact1). Each fromJson
 * collects fields into local nullable variables in whatever order the JSON gives them, then builds
 * the model once the object ends, asserting the required ones non-null. Each toJson writes the
 * fields back in a fixed order, and ids, decimals and dates go through adapters looked up in the
 * shared CustomScalarAdapters.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import common.UpdateSiteMutation
import common.date.DateTime
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.SiteInstallationType
import common.type.adapter.SiteInstallationType_ResponseAdapter

/**
 * The nested objects keep no mutable state, only their read-only field-name lists, so a single
 * instance of each serves every concurrent or repeated call.
 */
object UpdateSiteMutation_ResponseAdapter {
  /**
   * Neither method here calls beginObject or endObject, so fromJson expects the reader already
   * inside the top-level object and toJson expects the writer inside an open object; the nested
   * adapters get that wrapping from obj() instead.
   */
  object Data : Adapter<UpdateSiteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSiteMutation.Data {
      // Stays null when updateSite is absent from the response or is JSON null, and Data accepts
      // that because its updateSite is nullable.
      var _updateSite: UpdateSiteMutation.UpdateSite? = null
      // Each pass asks selectName for the next field's index in RESPONSE_NAMES; any result that
      // matches no branch ends the loop, and a field that appears twice simply overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around UpdateSite.fromJson, while
          // nullable() turns a JSON null into a Kotlin null without trying to open an object.
          0 -> _updateSite = UpdateSite.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSiteMutation.Data(updateSite = _updateSite)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Data,
    ) {
      writer.name("updateSite")
      // A null updateSite is written as an explicit JSON null, so the output always contains the
      // field.
      UpdateSite.obj().nullable().toJson(writer, customScalarAdapters, value.updateSite)
    }

    /**
     * A field's position in this list is the number selectName returns and the when branch that
     * handles it, so reordering the list without renumbering the branches would store values in
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateSite")
  }

  object UpdateSite : Adapter<UpdateSiteMutation.UpdateSite> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.UpdateSite {
      // Unlike updateSite, site has no nullable() wrapper, so a JSON null here reaches obj(),
      // which expects an object and fails.
      var _site: UpdateSiteMutation.Site? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _site = Site.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when the response had no site field, so decoding fails
      // instead of yielding a partial model.
      return UpdateSiteMutation.UpdateSite(site = _site!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.UpdateSite,
    ) {
      writer.name("site")
      // value.site is non-null in the model, so no null handling is needed on the way out.
      Site.obj().toJson(writer, customScalarAdapters, value.site)
    }

    val RESPONSE_NAMES: List<String> = listOf("site")
  }

  /**
   * Reads fifteen fields, indices 0 to 14. Five of them are required (id, name, installationDate,
   * address, metadata) and the other ten may be missing or null.
   */
  object Site : Adapter<UpdateSiteMutation.Site> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSiteMutation.Site {
      // All locals start as null so that the constructor call below can tell which fields never
      // arrived.
      var _id: Long? = null
      var _name: String? = null
      var _installedCapacity: Double? = null
      var _installationDate: DateTime? = null
      var _installationType: SiteInstallationType? = null
      var _serviceContactUser: UpdateSiteMutation.ServiceContactUser? = null
      var _imageUrl: String? = null
      var _currency: String? = null
      var _owner: UpdateSiteMutation.Owner? = null
      var _description: String? = null
      var _address: UpdateSiteMutation.Address? = null
      var _purchaseCompensation: Double? = null
      var _feedInCompensation: Double? = null
      var _metadata: List<UpdateSiteMutation.Metadatum?>? = null
      var _siteUsers: List<UpdateSiteMutation.SiteUser?>? = null
      while (true) {
        // Order in the JSON does not matter. For {"name":"A","id":7,...} the first call returns 1
        // and fills _name, and the next returns 0 and fills _id.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long adapter comes from customScalarAdapters by the QuatefenLong type, so it must be
          // registered there for the decoding to succeed.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // StringAdapter is not wrapped in nullable(), so name must be a JSON string.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decimal values are read as Double through the registered adapter, wrapped in
          // nullable() so installedCapacity may be JSON null. The same lookup serves both
          // compensation fields and the address coordinates.
          2 -> _installedCapacity =
              customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          // No nullable() here, so a JSON null is handed straight to the QuatefenDate adapter, and
          // the model field is required.
          3 -> _installationDate =
              customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).fromJson(reader, customScalarAdapters)
          // The enum comes from its own generated adapter, and nullable() lets installationType be
          // JSON null.
          4 -> _installationType =
              SiteInstallationType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _serviceContactUser = ServiceContactUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // address has no nullable() wrapper, so it must be a JSON object, matching the !! below.
          10 -> _address = Address.obj().fromJson(reader, customScalarAdapters)
          11 -> _purchaseCompensation =
              customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _feedInCompensation =
              customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          // The elements are nullable but the list is not. [{"id":1,"key":"k","value":"v"}, null]
          // yields a two-element list whose second entry is null, while metadata: null cannot be
          // read as an array.
          13 -> _metadata =
              Metadatum.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // Here both the list and its elements are nullable: "siteUsers": null gives null, []
          // gives an empty list, and [null] gives a one-element list holding null.
          14 -> _siteUsers =
              SiteUser.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the five !! throws NullPointerException if its field was never read. The remaining
      // fields pass through as null.
      return UpdateSiteMutation.Site(
        id = _id!!,
        name = _name!!,
        installedCapacity = _installedCapacity,
        installationDate = _installationDate!!,
        installationType = _installationType,
        serviceContactUser = _serviceContactUser,
        imageUrl = _imageUrl,
        currency = _currency,
        owner = _owner,
        description = _description,
        address = _address!!,
        purchaseCompensation = _purchaseCompensation,
        feedInCompensation = _feedInCompensation,
        metadata = _metadata!!,
        siteUsers = _siteUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Site,
    ) {
      // Fields are written in RESPONSE_NAMES order. fromJson accepts any order, so this only keeps
      // the output predictable.
      writer.name("id")
      // The same registered QuatefenLong adapter handles both directions, so an id survives a
      // round trip only if that adapter's toJson and fromJson agree.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("installedCapacity")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.installedCapacity)
      writer.name("installationDate")
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).toJson(writer, customScalarAdapters,
          value.installationDate)
      writer.name("installationType")
      SiteInstallationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.installationType)
      writer.name("serviceContactUser")
      ServiceContactUser.obj().nullable().toJson(writer, customScalarAdapters,
          value.serviceContactUser)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("address")
      Address.obj().toJson(writer, customScalarAdapters, value.address)
      writer.name("purchaseCompensation")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.purchaseCompensation)
      writer.name("feedInCompensation")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.feedInCompensation)
      writer.name("metadata")
      // An empty metadata list is written as [] and null entries as null, which fromJson reads
      // back to the same list.
      Metadatum.obj().nullable().list().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("siteUsers")
      // A null siteUsers is written as JSON null rather than omitted.
      SiteUser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.siteUsers)
    }

    /**
     * Fifteen names map to the branches 0 through 14 above.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "installedCapacity", "installationDate",
        "installationType", "serviceContactUser", "imageUrl", "currency", "owner", "description", "address",
        "purchaseCompensation", "feedInCompensation", "metadata", "siteUsers")
  }

  /**
   * Both fields are required, so a contact user without id or emailAddress fails with
   * NullPointerException at construction.
   */
  object ServiceContactUser : Adapter<UpdateSiteMutation.ServiceContactUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.ServiceContactUser {
      var _id: Long? = null
      var _emailAddress: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSiteMutation.ServiceContactUser(
        id = _id!!,
        emailAddress = _emailAddress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.ServiceContactUser,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")
  }

  /**
   * id and emailAddress are required, while contact may be missing or null and is decoded by the
   * Contact adapter.
   */
  object Owner : Adapter<UpdateSiteMutation.Owner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSiteMutation.Owner {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: UpdateSiteMutation.Contact? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj().nullable() means contact: null yields a null contact, and an object is handed to
          // Contact.fromJson between beginObject and endObject.
          2 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateSiteMutation.Owner(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Owner,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")
  }

  /**
   * Only id is required; firstName and lastName use NullableStringAdapter and may be null.
   */
  object Contact : Adapter<UpdateSiteMutation.Contact> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.Contact {
      var _id: Long? = null
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws if the contact object lacked an id, even when both names were present.
      return UpdateSiteMutation.Contact(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Contact,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")
  }

  /**
   * All eight fields are nullable and nothing is asserted, so an empty object {} decodes to an
   * Address whose every field is null.
   */
  object Address : Adapter<UpdateSiteMutation.Address> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.Address {
      var _city: String? = null
      var _country: String? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      var _postCode: String? = null
      var _state: String? = null
      var _street: String? = null
      var _streetNumber: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Coordinates use the registered Decimal adapter, read as Double, and either may be JSON
          // null.
          2 -> _latitude =
              customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _longitude =
              customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _postCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built from whatever fields arrived. For {"city":"X"} only city is set and the
      // other seven stay null.
      return UpdateSiteMutation.Address(
        city = _city,
        country = _country,
        latitude = _latitude,
        longitude = _longitude,
        postCode = _postCode,
        state = _state,
        street = _street,
        streetNumber = _streetNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Address,
    ) {
      // All eight fields are always written, null ones as JSON null.
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("latitude")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.latitude)
      writer.name("longitude")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.longitude)
      writer.name("postCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postCode)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("streetNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
    }

    val RESPONSE_NAMES: List<String> = listOf("city", "country", "latitude", "longitude", "postCode", "state",
        "street", "streetNumber")
  }

  /**
   * All three fields are required. key and value use the non-nullable StringAdapter, so a JSON
   * null in either fails while reading.
   */
  object Metadatum : Adapter<UpdateSiteMutation.Metadatum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.Metadatum {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, key or value throws NullPointerException at the !!, which aborts the whole
      // metadata list and the Site.
      return UpdateSiteMutation.Metadatum(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Metadatum,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")
  }

  /**
   * Both flags are required booleans, while user may be missing or null.
   */
  object SiteUser : Adapter<UpdateSiteMutation.SiteUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSiteMutation.SiteUser
        {
      var _isAdmin: Boolean? = null
      var _isViewer: Boolean? = null
      var _user: UpdateSiteMutation.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter expects a JSON true or false, so a null isAdmin fails in the adapter
          // before reaching the !!.
          0 -> _isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isViewer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! unwraps the nullable Boolean locals into the model's non-null flags, throwing if a
      // flag never arrived.
      return UpdateSiteMutation.SiteUser(
        isAdmin = _isAdmin!!,
        isViewer = _isViewer!!,
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.SiteUser,
    ) {
      writer.name("isAdmin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES: List<String> = listOf("isAdmin", "isViewer", "user")
  }

  /**
   * Same field layout as Owner, but its contact is decoded by Contact1 rather than Contact.
   */
  object User : Adapter<UpdateSiteMutation.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSiteMutation.User {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: UpdateSiteMutation.Contact1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nested contact may be missing or null, and an object is passed to
          // Contact1.fromJson.
          2 -> _contact = Contact1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and emailAddress are asserted non-null, and contact passes through as read.
      return UpdateSiteMutation.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.User,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact1.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")
  }

  /**
   * Same fields and rules as Contact but produces the separate Contact1 model type, reached only
   * through User.contact, so a change to one adapter does not affect the other.
   */
  object Contact1 : Adapter<UpdateSiteMutation.Contact1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateSiteMutation.Contact1 {
      var _id: Long? = null
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the id is asserted non-null; both names pass through as read, null included.
      return UpdateSiteMutation.Contact1(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateSiteMutation.Contact1,
    ) {
      // Writes id first through the QuatefenLong adapter, then both names, writing null ones as
      // JSON null.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")
  }
}

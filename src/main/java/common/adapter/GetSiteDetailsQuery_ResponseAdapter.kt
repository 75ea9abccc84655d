/*
 * Converts the GetSiteDetailsQuery JSON response to its nested Kotlin types and back, with one
 * adapter object per response type. Data hands the "site" object to Site, which delegates to the
 * adapters for contacts, owner, address, metadata, site users and data sources; DataSource in turn
 * delegates to credentials, metadata, the latest log entry and devices. Custom scalars are never
 * parsed here: each call looks up the adapter registered in the CustomScalarAdapters passed down
 * the whole tree. Each fromJson gathers fields into nullable locals, then builds the type,
 * unwrapping required fields with !!.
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
import common.GetSiteDetailsQuery
import common.date.DateTime
import common.type.DataSourceStatus
import common.type.DataSourceStorageType
import common.type.Decimal
import common.type.DeviceStatus
import common.type.DeviceType
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.SiteInstallationType
import common.type.adapter.DataSourceStatus_ResponseAdapter
import common.type.adapter.DataSourceStorageType_ResponseAdapter
import common.type.adapter.DeviceStatus_ResponseAdapter
import common.type.adapter.DeviceType_ResponseAdapter
import common.type.adapter.SiteInstallationType_ResponseAdapter

/**
 * The nested object names mirror the GetSiteDetailsQuery types they build. Contact and Contact1,
 * and Metadatum, Metadatum1 and Metadatum2, read identical keys into separate types, so each can
 * change on its own without touching the others.
 */
object GetSiteDetailsQuery_ResponseAdapter {
  // region Data Adapter
  object Data : Adapter<GetSiteDetailsQuery.Data> {
    /**
     * Only one key is looked for, so selectName can only report position 0 here, which the when
     * below maps to the site field.
     */
    val RESPONSE_NAMES: List<String> = listOf("site")

    /**
     * Data has no required field and no !! check: if "site" never appears, or is JSON null, the
     * result is a Data with site left null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Data {
      var _site: GetSiteDetailsQuery.Site? = null
      // The loop keeps asking for the next listed name and stops as soon as selectName returns a
      // value with no matching branch. A key that appears twice is read twice, and the later value
      // overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object through Site, and nullable() turns a JSON null into
          // a null Site instead of handing it to Site.fromJson.
          0 -> _site = Site.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An empty object still yields a Data here, with site null.
      return GetSiteDetailsQuery.Data(
        site = _site
      )
    }

    /**
     * Only the field name and its value are written; no beginObject or endObject is called here,
     * so the surrounding object must already be opened by whoever calls this method.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Data,
    ) {
      writer.name("site")
      // A null site is written as JSON null rather than skipped, so the key is present in every
      // output.
      Site.obj().nullable().toJson(writer, customScalarAdapters, value.site)
    }
  }
  // endregion

  // region Site Adapter
  object Site : Adapter<GetSiteDetailsQuery.Site> {
    /**
     * The position of each name is the branch number used in fromJson: "id" is 0 and "dataSources"
     * is 15. Inserting a name anywhere but the end shifts every later index, so the when branches
     * must be renumbered along with it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "installedCapacity",
      "installationDate",
      "installationType",
      "serviceContactUser",
      "imageUrl",
      "currency",
      "owner",
      "description",
      "address",
      "purchaseCompensation",
      "feedInCompensation",
      "metadata",
      "siteUsers",
      "dataSources"
    )

    /**
     * Each local starts as null and is set only when its key is read. After the loop, id, name,
     * installationDate, address and metadata are unwrapped with !!, while the other eleven fields
     * are passed through and stay null when their key is absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSiteDetailsQuery.Site {
      var _id: Long? = null
      var _name: String? = null
      var _installedCapacity: Double? = null
      var _installationDate: DateTime? = null
      var _installationType: SiteInstallationType? = null
      var _serviceContactUser: GetSiteDetailsQuery.ServiceContactUser? = null
      var _imageUrl: String? = null
      var _currency: String? = null
      var _owner: GetSiteDetailsQuery.Owner? = null
      var _description: String? = null
      var _address: GetSiteDetailsQuery.Address? = null
      var _purchaseCompensation: Double? = null
      var _feedInCompensation: Double? = null
      var _metadata: List<GetSiteDetailsQuery.Metadatum?>? = null
      var _siteUsers: List<GetSiteDetailsQuery.SiteUser?>? = null
      var _dataSources: List<GetSiteDetailsQuery.DataSource>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id comes through whatever adapter is registered for QuatefenLong in
          // customScalarAdapters. How the JSON value is turned into a Long is therefore decided by
          // that registration, not here.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // name uses the non-nullable StringAdapter, unlike imageUrl or currency, and is
          // unwrapped with !! below, so every Site must carry it.
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decimal values become Double through the registered adapter; nullable() lets a JSON
          // null capacity through as null without calling that adapter.
          2 -> _installedCapacity = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          // installationDate goes through the QuatefenDate adapter and is required on a Site. On
          // Device the same scalar is wrapped in nullable().
          3 -> _installationDate = customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).fromJson(reader,
              customScalarAdapters)
          // The enum adapter turns the JSON value into a SiteInstallationType; the nullable()
          // wrapper makes the installation type optional.
          4 -> _installationType = SiteInstallationType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // serviceContactUser is optional and is read through the ServiceContactUser adapter only
          // when the value is an object rather than null.
          5 -> _serviceContactUser = ServiceContactUser.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // imageUrl, currency and description use NullableStringAdapter, which already handles
          // JSON null, so no nullable() wrapper is added to them.
          6 -> _imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // address has no nullable() wrapper and is unwrapped with !! below, so a Site needs an
          // address object, even though every field inside Address is optional.
          10 -> _address = Address.obj().fromJson(reader, customScalarAdapters)
          11 -> _purchaseCompensation = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _feedInCompensation = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          // The wrapper order matters: nullable() sits inside list(), so single elements may be
          // null but the list itself may not. For example [{...}, null] reads as a two-element
          // list whose second entry is null, while a missing metadata key fails at the !! below.
          13 -> _metadata = Metadatum.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          // Here nullable() also wraps the list, so both the list and its elements may be null;
          // siteUsers is not unwrapped below.
          14 -> _siteUsers = SiteUser.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // The reverse of metadata: the list may be null or absent, but each element goes
          // straight to DataSource.obj() with no nullable(), so the entries are read as non-null
          // objects.
          15 -> _dataSources = DataSource.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Required fields are checked only here, after all keys have been consumed, so a missing id
      // or name surfaces as a NullPointerException from !! once the whole object has been read.
      return GetSiteDetailsQuery.Site(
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
        siteUsers = _siteUsers,
        dataSources = _dataSources
      )
    }

    /**
     * Writes all sixteen keys in the same order as RESPONSE_NAMES, with the same adapter chain per
     * field that fromJson uses; optional fields are written as JSON null, not left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Site,
    ) {
      // Key names here are literal strings kept apart from RESPONSE_NAMES, so renaming a field
      // means changing both places.
      writer.name("id")
      // Writing the id also depends on the QuatefenLong registration in customScalarAdapters, the
      // same one used when reading.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("installedCapacity")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.installedCapacity)
      writer.name("installationDate")
      // installationDate is written without nullable(), matching its non-null type on Site.
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).toJson(writer, customScalarAdapters,
          value.installationDate)
      writer.name("installationType")
      SiteInstallationType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.installationType)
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
      // address is written without nullable(), matching the required field read in fromJson.
      Address.obj().toJson(writer, customScalarAdapters, value.address)
      writer.name("purchaseCompensation")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.purchaseCompensation)
      writer.name("feedInCompensation")
      customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().toJson(writer, customScalarAdapters,
          value.feedInCompensation)
      writer.name("metadata")
      // The inner nullable() writes each null entry of the list as JSON null.
      Metadatum.obj().nullable().list().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("siteUsers")
      SiteUser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.siteUsers)
      writer.name("dataSources")
      DataSource.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.dataSources)
    }
  }
  // endregion

  // region ServiceContactUser Adapter
  object ServiceContactUser : Adapter<GetSiteDetailsQuery.ServiceContactUser> {
    /**
     * Both keys are required: id goes through the QuatefenLong adapter and emailAddress is a
     * non-null string, and each is unwrapped with !! below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")

    /**
     * Same read loop as Site; if either listed key never appears, construction below throws at its
     * !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.ServiceContactUser {
      var _id: Long? = null
      var _emailAddress: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.ServiceContactUser(
        id = _id!!,
        emailAddress = _emailAddress!!
      )
    }

    /**
     * Writes id then emailAddress; neither has a nullable() wrapper, matching the required fields
     * read in fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.ServiceContactUser,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }
  // endregion

  // region Owner Adapter
  object Owner : Adapter<GetSiteDetailsQuery.Owner> {
    /**
     * Owner follows the id and emailAddress rules of ServiceContactUser and adds an optional
     * nested contact at index 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Owner {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: GetSiteDetailsQuery.Contact? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          // contact is optional: a JSON null or a missing key leaves it null, and an object is
          // otherwise read by the Contact adapter.
          2 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Owner(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    /**
     * A null contact is written as JSON null through the same nullable() wrapper used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Owner,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }
  // endregion

  // region Contact Adapter
  object Contact : Adapter<GetSiteDetailsQuery.Contact> {
    /**
     * Only id is required; firstName and lastName use NullableStringAdapter and may be null or
     * absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")

    /**
     * Builds the Contact reached through Owner; the contact of a site user is read by Contact1
     * instead, into a separate type with the same keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Contact {
      var _id: Long? = null
      var _firstName: String? = null
      var _lastName: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only id is checked with !!, so a contact without names is valid and comes back with both
      // names null.
      return GetSiteDetailsQuery.Contact(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    /**
     * Both name fields are written even when null, so the output always has all three keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Contact,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
  // endregion

  // region Address Adapter
  object Address : Adapter<GetSiteDetailsQuery.Address> {
    /**
     * Indices run from city at 0 to streetNumber at 7, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("city", "country", "latitude", "longitude",
        "postCode", "state", "street", "streetNumber")

    /**
     * No field here is required, so an empty JSON object yields an Address with all eight fields
     * null; the only check on addresses is the !! in Site.fromJson on the object itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Address {
      var _city: String? = null
      var _country: String? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      var _postCode: String? = null
      var _state: String? = null
      var _street: String? = null
      var _streetNumber: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // latitude and longitude are Decimal scalars read as Double through the registered
          // adapter, with nullable() handling JSON null before that adapter runs.
          2 -> _latitude = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _longitude = customScalarAdapters.responseAdapterFor<Double>(Decimal.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _postCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _streetNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Address(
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

    /**
     * Writes all eight keys in RESPONSE_NAMES order, null ones included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Address,
    ) {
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
  }
  // endregion

  // region Metadatum Adapter
  object Metadatum : Adapter<GetSiteDetailsQuery.Metadatum> {
    /**
     * Metadatum is the element type of Site.metadata; Metadatum1 and Metadatum2 read the same
     * three keys for data sources and devices.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")

    /**
     * id, key and value are all required, so an entry missing any of the three keys fails at the
     * !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Metadatum {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Metadatum(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Metadatum,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
  // endregion

  // region SiteUser Adapter
  object SiteUser : Adapter<GetSiteDetailsQuery.SiteUser> {
    /**
     * isAdmin and isViewer are required booleans; user is an optional nested object.
     */
    val RESPONSE_NAMES: List<String> = listOf("isAdmin", "isViewer", "user")

    /**
     * BooleanAdapter has no nullable() wrapper here and both flags are unwrapped with !!, so both
     * must appear; nothing in this adapter relates the two, so both may be true at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.SiteUser {
      var _isAdmin: Boolean? = null
      var _isViewer: Boolean? = null
      var _user: GetSiteDetailsQuery.User? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isViewer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.SiteUser(
        isAdmin = _isAdmin!!,
        isViewer = _isViewer!!,
        user = _user
      )
    }

    /**
     * Writes both flags and then user, which becomes JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.SiteUser,
    ) {
      writer.name("isAdmin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
  // endregion

  // region User Adapter
  object User : Adapter<GetSiteDetailsQuery.User> {
    /**
     * User has the same keys as Owner but builds its contact as Contact1.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.User {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: GetSiteDetailsQuery.Contact1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          // The contact of a site user goes to Contact1, not Contact, so a change to one contact
          // type leaves the other untouched.
          2 -> _contact = Contact1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.User,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact1.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }
  // endregion

  // region Contact1 Adapter
  object Contact1 : Adapter<GetSiteDetailsQuery.Contact1> {
    /**
     * Same rules as Contact: id is required, and both names are optional.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Contact1 {
      var _id: Long? = null
      var _firstName: String? = null
      var _lastName: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Contact1(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Contact1,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
  // endregion

  // region DataSource Adapter
  object DataSource : Adapter<GetSiteDetailsQuery.DataSource> {
    /**
     * Nine keys, from id at index 0 to devices at index 8, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "name", "storageType",
        "resourcePermissions", "dataSourceCredentials", "metadata", "mostRecentDataSourceLogEntry",
        "devices")

    /**
     * Only id, name and devices are required; status, storageType, the three other lists and the
     * log entry may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.DataSource {
      var _id: Long? = null
      var _status: DataSourceStatus? = null
      var _name: String? = null
      var _storageType: DataSourceStorageType? = null
      var _resourcePermissions: List<String?>? = null
      var _dataSourceCredentials: List<GetSiteDetailsQuery.DataSourceCredential?>? = null
      var _metadata: List<GetSiteDetailsQuery.Metadatum1?>? = null
      var _mostRecentDataSourceLogEntry: GetSiteDetailsQuery.MostRecentDataSourceLogEntry? = null
      var _devices: List<GetSiteDetailsQuery.Device?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // status and storageType use enum adapters wrapped in nullable(), so a JSON null gives a
          // null enum instead of reaching the enum adapter.
          1 -> _status = DataSourceStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _storageType = DataSourceStorageType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The outer nullable() allows a null list, and NullableStringAdapter allows null
          // entries, so ["a", null] reads as a two-element list whose second entry is null.
          4 -> _resourcePermissions = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // Both the credential list and each of its entries may be null; non-null entries are
          // read by DataSourceCredential.
          5 -> _dataSourceCredentials = DataSourceCredential.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _metadata = Metadatum1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // A single log entry object is read here; a null or absent value leaves it null.
          7 -> _mostRecentDataSourceLogEntry =
              MostRecentDataSourceLogEntry.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // devices has no outer nullable() and is unwrapped with !!, so each data source must
          // include the array, though an empty array passes and entries may be null.
          8 -> _devices = Device.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.DataSource(
        id = _id!!,
        status = _status,
        name = _name!!,
        storageType = _storageType,
        resourcePermissions = _resourcePermissions,
        dataSourceCredentials = _dataSourceCredentials,
        metadata = _metadata,
        mostRecentDataSourceLogEntry = _mostRecentDataSourceLogEntry,
        devices = _devices!!
      )
    }

    /**
     * Writes the nine keys in RESPONSE_NAMES order, using the same wrapper chains as for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.DataSource,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("status")
      DataSourceStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("storageType")
      DataSourceStorageType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.storageType)
      writer.name("resourcePermissions")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.resourcePermissions)
      writer.name("dataSourceCredentials")
      DataSourceCredential.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.dataSourceCredentials)
      writer.name("metadata")
      Metadatum1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.metadata)
      writer.name("mostRecentDataSourceLogEntry")
      MostRecentDataSourceLogEntry.obj().nullable().toJson(writer, customScalarAdapters,
          value.mostRecentDataSourceLogEntry)
      writer.name("devices")
      Device.obj().nullable().list().toJson(writer, customScalarAdapters, value.devices)
    }
  }
  // endregion

  // region DataSourceCredential Adapter
  object DataSourceCredential : Adapter<GetSiteDetailsQuery.DataSourceCredential> {
    /**
     * All three keys are required; type is read as a plain string here, not through an enum
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "uniqueIdentifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.DataSourceCredential {
      var _id: Long? = null
      var _type: String? = null
      var _uniqueIdentifier: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.DataSourceCredential(
        id = _id!!,
        type = _type!!,
        uniqueIdentifier = _uniqueIdentifier!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.DataSourceCredential,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
    }
  }
  // endregion

  // region Metadatum1 Adapter
  object Metadatum1 : Adapter<GetSiteDetailsQuery.Metadatum1> {
    /**
     * Element type of DataSource.metadata, with the same required id, key and value as Metadatum.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Metadatum1 {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Metadatum1(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Metadatum1,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
  // endregion

  // region MostRecentDataSourceLogEntry Adapter
  object MostRecentDataSourceLogEntry : Adapter<GetSiteDetailsQuery.MostRecentDataSourceLogEntry> {
    /**
     * Both fields are required. dataSourceId goes through the QuatefenLong adapter like the ids
     * elsewhere.
     */
    val RESPONSE_NAMES: List<String> = listOf("dataSourceId", "timestamp")

    /**
     * Each field is assigned by name, so the two may arrive in either order; if either is missing,
     * the !! below throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.MostRecentDataSourceLogEntry {
      var _dataSourceId: Long? = null
      var _timestamp: DateTime? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _dataSourceId = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          // The timestamp uses the scalar type common.type.DateTime, not QuatefenDate, so a
          // different registered adapter can parse it even though both yield a DateTime. The
          // import of common.date.DateTime shadows the short name, which is why the type is fully
          // qualified here.
          1 -> _timestamp = customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.MostRecentDataSourceLogEntry(
        dataSourceId = _dataSourceId!!,
        timestamp = _timestamp!!
      )
    }

    /**
     * The timestamp is written through the same common.type.DateTime registration used for
     * reading, so the two date scalar types stay apart on output too.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.MostRecentDataSourceLogEntry,
    ) {
      writer.name("dataSourceId")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.dataSourceId)
      writer.name("timestamp")
      customScalarAdapters.responseAdapterFor<DateTime>(common.type.DateTime.type).toJson(writer,
          customScalarAdapters, value.timestamp)
    }
  }
  // endregion

  // region Device Adapter
  object Device : Adapter<GetSiteDetailsQuery.Device> {
    /**
     * Eight keys, from id at index 0 to metadata at index 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "type", "status",
        "installationDate", "uniqueIdentifier", "firmware", "metadata")

    /**
     * Only id and uniqueIdentifier are required; name, type, status, installationDate, firmware
     * and metadata may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Device {
      var _id: Long? = null
      var _name: String? = null
      var _type: DeviceType? = null
      var _status: DeviceStatus? = null
      var _installationDate: DateTime? = null
      var _uniqueIdentifier: String? = null
      var _firmware: String? = null
      var _metadata: List<GetSiteDetailsQuery.Metadatum2?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // type and status use their enum adapters under nullable(), so a JSON null gives a null
          // enum.
          2 -> _type = DeviceType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _status = DeviceStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Device installationDate is optional: nullable() turns a JSON null into a null DateTime
          // before the QuatefenDate adapter sees it.
          4 -> _installationDate = customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          // uniqueIdentifier is a non-null string unwrapped with !!, unlike the optional name and
          // firmware around it.
          5 -> _uniqueIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _firmware = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the device metadata list and its entries may be null; non-null entries are read
          // by Metadatum2.
          7 -> _metadata = Metadatum2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Device(
        id = _id!!,
        name = _name,
        type = _type,
        status = _status,
        installationDate = _installationDate,
        uniqueIdentifier = _uniqueIdentifier!!,
        firmware = _firmware,
        metadata = _metadata
      )
    }

    /**
     * nullable() around the QuatefenDate adapter writes JSON null for a device that has no
     * installation date, mirroring the read side.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Device,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      DeviceType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      DeviceStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("installationDate")
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).nullable().toJson(writer,
          customScalarAdapters, value.installationDate)
      writer.name("uniqueIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.uniqueIdentifier)
      writer.name("firmware")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firmware)
      writer.name("metadata")
      Metadatum2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.metadata)
    }
  }
  // endregion

  // region Metadatum2 Adapter
  object Metadatum2 : Adapter<GetSiteDetailsQuery.Metadatum2> {
    /**
     * Element type of Device.metadata and the third type with the id, key and value shape.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")

    /**
     * As with Metadatum and Metadatum1, a missing id, key or value throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSiteDetailsQuery.Metadatum2 {
      var _id: Long? = null
      var _key: String? = null
      var _value: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader,
              customScalarAdapters)
          1 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetSiteDetailsQuery.Metadatum2(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    /**
     * Writes id, key and value in the same order they are listed in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSiteDetailsQuery.Metadatum2,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters,
          value.id)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
  // endregion
}

/*
 * Converts the JSON response of CreateSiteMutation to and from its Kotlin result classes, with one
 * adapter object per nested selection. Reading starts at Data, which passes the createPhysicalSite
 * object to CreatePhysicalSite and then to Site, and Site delegates to ServiceContactUser, Owner
 * with its Contact, Address, Metadatum, and SiteUser with its User and Contact1. Each fromJson
 * gathers fields into nullable locals by matching names against its RESPONSE_NAMES list, then
 * builds the result, forcing non-null fields with !!. Each toJson writes every field back in a
 * fixed order, nulls included. Custom scalars are resolved through the CustomScalarAdapters handed
 * down every call, so one registry serves the whole tree.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.CreateSiteMutation
import common.date.DateTime
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.SiteInstallationType
import common.type.adapter.SiteInstallationType_ResponseAdapter

/**
 * Holds no state; every nested object is a stateless singleton, so one adapter instance can serve
 * any number of concurrent reads and writes.
 */
public object CreateSiteMutation_ResponseAdapter {
  /**
   * Root adapter for the mutation's data object; the reader is expected to already be inside that
   * object, since this adapter neither opens nor closes it.
   */
  public object Data: Adapter<CreateSiteMutation.Data> {
    /**
     * The position of each name is the index that selectName returns and the when branches below
     * test, so reordering or inserting a name means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("createPhysicalSite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Data {
      // Stays null if the key is absent or if its value is JSON null, and Data accepts either
      // because the field is nullable.
      var createPhysicalSite: CreateSiteMutation.CreatePhysicalSite? = null

      // Consumes matched fields until selectName yields an index with no branch. If a name appears
      // twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters.obj opens and closes the nested JSON object around
          // CreatePhysicalSite.fromJson. Adapters.nullable returns null for a JSON null without
          // calling the inner adapter.
          0 -> createPhysicalSite =
              Adapters.nullable(Adapters.obj(CreatePhysicalSite)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return CreateSiteMutation.Data(
        createPhysicalSite = createPhysicalSite
      )
    }

    /**
     * Emits only name and value pairs; the enclosing object's begin and end must be written by the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Data,
    ) {
      // The key is always written, so a null createPhysicalSite produces "createPhysicalSite":
      // null rather than omitting the key.
      writer.name("createPhysicalSite")
      Adapters.nullable(Adapters.obj(CreatePhysicalSite)).toJson(writer, customScalarAdapters,
          value.createPhysicalSite)
    }
  }

  /**
   * Middle layer between Data and Site; it has a single required field.
   */
  public object CreatePhysicalSite: Adapter<CreateSiteMutation.CreatePhysicalSite> {
    public val RESPONSE_NAMES: List<String> = listOf("site")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.CreatePhysicalSite {
      var site: CreateSiteMutation.Site? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable, so a JSON null here fails inside the object adapter instead
          // of yielding null.
          0 -> site = Adapters.obj(Site).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response object without a "site" key throws a NullPointerException here, which aborts
      // parsing of the whole response.
      return CreateSiteMutation.CreatePhysicalSite(
        site = site!!
      )
    }

    /**
     * Mirrors fromJson by writing the site object wrapped by Adapters.obj, which adds the braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.CreatePhysicalSite,
    ) {
      writer.name("site")
      Adapters.obj(Site).toJson(writer, customScalarAdapters, value.site)
    }
  }

  /**
   * Largest adapter: it reads 15 site fields and delegates five of them to the nested adapters
   * defined below.
   */
  public object Site: Adapter<CreateSiteMutation.Site> {
    /**
     * Fifteen names mapped to branches 0 through 14 in this exact order. For example, "address" is
     * index 10, so it reaches the Address branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "installedCapacity",
        "installationDate", "installationType", "serviceContactUser", "imageUrl", "currency", "owner",
        "description", "address", "purchaseCompensation", "feedInCompensation", "metadata",
        "siteUsers")

    /**
     * Works like the other fromJson methods. The non-null fields are id, name, installationDate,
     * address and metadata; each of these is checked with !! after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Site {
      // All locals start null so the code can tell an absent field from a present one when the
      // result is built.
      var id: Long? = null
      var name: String? = null
      var installedCapacity: Double? = null
      var installationDate: DateTime? = null
      var installationType: SiteInstallationType? = null
      var serviceContactUser: CreateSiteMutation.ServiceContactUser? = null
      var imageUrl: String? = null
      var currency: String? = null
      var owner: CreateSiteMutation.Owner? = null
      var description: String? = null
      var address: CreateSiteMutation.Address? = null
      var purchaseCompensation: Double? = null
      var feedInCompensation: Double? = null
      var metadata: List<CreateSiteMutation.Metadatum?>? = null
      var siteUsers: List<CreateSiteMutation.SiteUser?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The QuatefenLong and QuatefenDate adapters must be registered in customScalarAdapters, or
          // this lookup fails for every site.
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // StringAdapter is not nullable, so a JSON null for name fails at this point rather than
          // at the later !! check.
          1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Decimal values come back as Double from whichever adapter is registered for
          // Decimal.type; nullable lets a JSON null skip that adapter entirely.
          2 -> installedCapacity =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).fromJson(reader,
              customScalarAdapters)
          // Unlike the Decimal fields, this is not wrapped in nullable, so a JSON null is passed
          // straight to the registered date adapter.
          3 -> installationDate = customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).fromJson(reader, customScalarAdapters)
          // Enum values are decoded by the shared SiteInstallationType_ResponseAdapter and not by
          // the scalar registry.
          4 -> installationType = Adapters.nullable(SiteInstallationType_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          5 -> serviceContactUser =
              Adapters.nullable(Adapters.obj(ServiceContactUser)).fromJson(reader,
              customScalarAdapters)
          // imageUrl, currency and description may all be JSON null or absent, and either case
          // leaves them null.
          6 -> imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> currency = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> owner = Adapters.nullable(Adapters.obj(Owner)).fromJson(reader, customScalarAdapters)
          9 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Address is required, but every field inside it is optional, so an empty object {} here
          // still produces a valid Address.
          10 -> address = Adapters.obj(Address).fromJson(reader, customScalarAdapters)
          11 -> purchaseCompensation =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).fromJson(reader,
              customScalarAdapters)
          12 -> feedInCompensation =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).fromJson(reader,
              customScalarAdapters)
          // The list itself must be present and non-null, while its elements may be null. For
          // example, [null, {"id":1,"key":"k","value":"v"}] yields a two-element list whose first
          // element is null.
          13 -> metadata = Adapters.list(Adapters.nullable(Adapters.obj(Metadatum))).fromJson(reader,
              customScalarAdapters)
          // Here both the list and its elements may be null, unlike metadata, so a missing
          // siteUsers is accepted.
          14 -> siteUsers =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SiteUser)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The !! checks run in argument order, so the first missing required field, starting with
      // id, is the one that raises the NullPointerException.
      return CreateSiteMutation.Site(
        id = id!!,
        name = name!!,
        installedCapacity = installedCapacity,
        installationDate = installationDate!!,
        installationType = installationType,
        serviceContactUser = serviceContactUser,
        imageUrl = imageUrl,
        currency = currency,
        owner = owner,
        description = description,
        address = address!!,
        purchaseCompensation = purchaseCompensation,
        feedInCompensation = feedInCompensation,
        metadata = metadata!!,
        siteUsers = siteUsers
      )
    }

    /**
     * Writes all 15 keys in RESPONSE_NAMES order, using the same adapters and nullability as
     * fromJson so that a value written here reads back unchanged.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Site,
    ) {
      // The Long id goes through the same registry entry used for reading, so the output format
      // matches whatever that adapter produces.
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("installedCapacity")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).toJson(writer, customScalarAdapters,
          value.installedCapacity)
      writer.name("installationDate")
      // Written without a null check, because installationDate is non-null in the Site class.
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).toJson(writer, customScalarAdapters, value.installationDate)
      writer.name("installationType")
      Adapters.nullable(SiteInstallationType_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.installationType)
      writer.name("serviceContactUser")
      Adapters.nullable(Adapters.obj(ServiceContactUser)).toJson(writer, customScalarAdapters,
          value.serviceContactUser)
      writer.name("imageUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("currency")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("owner")
      Adapters.nullable(Adapters.obj(Owner)).toJson(writer, customScalarAdapters, value.owner)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("address")
      // Address has no nullable wrapper because the Site value always carries one.
      Adapters.obj(Address).toJson(writer, customScalarAdapters, value.address)
      writer.name("purchaseCompensation")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).toJson(writer, customScalarAdapters,
          value.purchaseCompensation)
      writer.name("feedInCompensation")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).toJson(writer, customScalarAdapters,
          value.feedInCompensation)
      writer.name("metadata")
      // The nullable element adapter writes null for each null entry, so list positions are
      // preserved.
      Adapters.list(Adapters.nullable(Adapters.obj(Metadatum))).toJson(writer, customScalarAdapters,
          value.metadata)
      writer.name("siteUsers")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(SiteUser)))).toJson(writer,
          customScalarAdapters, value.siteUsers)
    }
  }

  /**
   * Reads the optional contact person attached to a site; both of its fields are required once the
   * object is present.
   */
  public object ServiceContactUser: Adapter<CreateSiteMutation.ServiceContactUser> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.ServiceContactUser {
      var id: Long? = null
      var emailAddress: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A contact object that lacks either id or emailAddress throws here, even though
      // serviceContactUser itself may be null in Site.
      return CreateSiteMutation.ServiceContactUser(
        id = id!!,
        emailAddress = emailAddress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.ServiceContactUser,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }

  /**
   * Owner shares its field names with User but produces CreateSiteMutation.Owner and uses the
   * Contact adapter for the nested contact.
   */
  public object Owner: Adapter<CreateSiteMutation.Owner> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Owner {
      var id: Long? = null
      var emailAddress: String? = null
      var contact: CreateSiteMutation.Contact? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The contact may be null or absent; only id and emailAddress are required.
          2 -> contact = Adapters.nullable(Adapters.obj(Contact)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Requires id and emailAddress; contact passes through as null when it was missing.
      return CreateSiteMutation.Owner(
        id = id!!,
        emailAddress = emailAddress!!,
        contact = contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Owner,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Adapters.nullable(Adapters.obj(Contact)).toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Reads the nested contact of an Owner; only id is required, and the two name fields may be
   * null.
   */
  public object Contact: Adapter<CreateSiteMutation.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Contact {
      var id: Long? = null
      var firstName: String? = null
      var lastName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // {"id": 5} alone is enough to produce Contact(5, null, null).
      return CreateSiteMutation.Contact(
        id = id!!,
        firstName = firstName,
        lastName = lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Contact,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * Reads and writes a postal address plus coordinates; all eight fields are optional.
   */
  public object Address: Adapter<CreateSiteMutation.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("city", "country", "latitude", "longitude",
        "postCode", "state", "street", "streetNumber")

    /**
     * With no required fields there is no !! step, so any subset of the eight keys, including
     * none, builds an Address.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Address {
      var city: String? = null
      var country: String? = null
      var latitude: Double? = null
      var longitude: Double? = null
      var postCode: String? = null
      var state: String? = null
      var street: String? = null
      var streetNumber: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> country = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Latitude and longitude use the Decimal scalar adapter like the compensation fields of
          // Site, so they also depend on that registration.
          2 -> latitude =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).fromJson(reader,
              customScalarAdapters)
          3 -> longitude =
              Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).fromJson(reader,
              customScalarAdapters)
          4 -> postCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> state = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> street = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> streetNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields that are not present in the JSON stay null in the result.
      return CreateSiteMutation.Address(
        city = city,
        country = country,
        latitude = latitude,
        longitude = longitude,
        postCode = postCode,
        state = state,
        street = street,
        streetNumber = streetNumber
      )
    }

    /**
     * Every key is written even when its value is null, so the output always contains all eight
     * address keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Address,
    ) {
      writer.name("city")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("latitude")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).toJson(writer, customScalarAdapters,
          value.latitude)
      writer.name("longitude")
      Adapters.nullable(customScalarAdapters.responseAdapterFor<Double>(Decimal.type)).toJson(writer, customScalarAdapters,
          value.longitude)
      writer.name("postCode")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.postCode)
      writer.name("state")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("street")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("streetNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetNumber)
    }
  }

  /**
   * Reads one key and value entry of a site's metadata; all three fields are required.
   */
  public object Metadatum: Adapter<CreateSiteMutation.Metadatum> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "key", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Metadatum {
      var id: Long? = null
      var key: String? = null
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // This local is named value, the same as toJson's value parameter; the two are separate
          // because they live in different methods.
          2 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An entry missing any of id, key or value throws here. Since metadata allows null elements,
      // only an explicit JSON null is accepted in place of an entry.
      return CreateSiteMutation.Metadatum(
        id = id!!,
        key = key!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Metadatum,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one site membership: two required flags and an optional user.
   */
  public object SiteUser: Adapter<CreateSiteMutation.SiteUser> {
    public val RESPONSE_NAMES: List<String> = listOf("isAdmin", "isViewer", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.SiteUser {
      var isAdmin: Boolean? = null
      var isViewer: Boolean? = null
      var user: CreateSiteMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is non-nullable, so a JSON null for either flag fails while reading
          // rather than at the !! check.
          0 -> isAdmin = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isViewer = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> user = Adapters.nullable(Adapters.obj(User)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both flags must be present. For example, {"isAdmin": true, "user": null} throws at
      // isViewer!!.
      return CreateSiteMutation.SiteUser(
        isAdmin = isAdmin!!,
        isViewer = isViewer!!,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.SiteUser,
    ) {
      writer.name("isAdmin")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      Adapters.nullable(Adapters.obj(User)).toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Same shape as Owner, but produces CreateSiteMutation.User and nests Contact1 instead of
   * Contact.
   */
  public object User: Adapter<CreateSiteMutation.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.User {
      var id: Long? = null
      var emailAddress: String? = null
      var contact: CreateSiteMutation.Contact1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses Contact1 rather than Contact because User's contact field has the Contact1 type,
          // even though the JSON shape is the same.
          2 -> contact = Adapters.nullable(Adapters.obj(Contact1)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Requires id and emailAddress; contact may be null.
      return CreateSiteMutation.User(
        id = id!!,
        emailAddress = emailAddress!!,
        contact = contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.User,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Adapters.nullable(Adapters.obj(Contact1)).toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Matches Contact field for field and differs only in the class it builds, so a change to one
   * adapter is not picked up by the other.
   */
  public object Contact1: Adapter<CreateSiteMutation.Contact1> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSiteMutation.Contact1 {
      var id: Long? = null
      var firstName: String? = null
      var lastName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is forced non-null; missing names stay null, just as in Contact.
      return CreateSiteMutation.Contact1(
        id = id!!,
        firstName = firstName,
        lastName = lastName
      )
    }

    /**
     * Writes the same three keys as Contact.toJson and in the same order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSiteMutation.Contact1,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
}

/*
 * Converts between the JSON response of the sites query and the nested GetSitesQuery result types,
 * in both directions. Data reads the top-level "sites" field through Sites. Sites reads a list of
 * Node entries and a required PageInfo, and each Node hands off to the adapters for its contact
 * user, owner, address, metadata entries and site users, down to User and Contact1. No fromJson
 * here opens or closes a JSON object itself: each nested object is wrapped with Adapters._obj at
 * the call site, and Data expects its caller to have already entered the enclosing object. The
 * adapters hold no mutable state, and every read starts with all fields null and fills them from
 * the names the reader returns.
 */
package common.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import common.GetSitesQuery
import common.date.DateTime
import common.type.Decimal
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.SiteInstallationType
import common.type.adapter.SiteInstallationType_ResponseAdapter

/**
 * Each nested object follows one pattern. RESPONSE_NAMES lists the field names. fromJson loops on
 * reader.selectName and assigns by index until the end of the object, then builds the value,
 * applying !! to fields that must be present. toJson writes the same names in the same order.
 */
object GetSitesQuery_ResponseAdapter {
  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Data] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Data : Adapter<GetSitesQuery.Data> {
    /**
     * The position of each name is the index selectName returns, so the list order must match the
     * numbered branches in fromJson; inserting a name would shift every later index.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "sites"
    )

    /**
     * selectName skips names it does not list and returns -1 at the end of the object, which falls
     * to the else branch and ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Data {
      // Stays null when the response omits "sites" or sends it as null; Data accepts either, since
      // the field is nullable.
      var _sites: GetSitesQuery.Sites? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The _nullable wrapper returns null for a JSON null without calling Sites; otherwise
          // _obj enters the nested object, runs Sites.fromJson on its fields and leaves it. If
          // "sites" appears twice, the later value overwrites the earlier.
          0 -> _sites = Adapters._nullable(Adapters._obj(Sites, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is asserted here, so a response without "sites" still yields Data(sites = null).
      return common.GetSitesQuery.Data(
        sites = _sites
      )
    }

    /**
     * Writes field names and values only; like fromJson, it leaves the enclosing object's braces
     * to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Data
    ) {
      writer.name("sites")
      // A null sites is written as an explicit JSON null, so the name is always emitted and
      // fromJson reads it back as null.
      Adapters._nullable(Adapters._obj(Sites, false)).toJson(writer, customScalarAdapters,
          value.sites)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Sites] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Sites : Adapter<GetSitesQuery.Sites> {
    /**
     * Index 0 is "nodes" and 1 is "pageInfo", matching the branches below.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "nodes",
      "pageInfo"
    )

    /**
     * Example: for {"pageInfo":{…},"nodes":null}, selectName first returns 1 and PageInfo is read.
     * It then returns 0 and the nullable wrapper yields null for nodes, then returns -1 and the
     * loop stops, giving Sites(nodes = null, pageInfo = …). The order of fields in the JSON does
     * not matter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Sites {
      var _nodes: List<GetSitesQuery.Node?>? = null
      var _pageInfo: GetSitesQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Three layers: the list itself may be null, and when present each element may be null;
          // a non-null element is an object read by Node. An empty array gives an empty list, not
          // null.
          0 -> _nodes = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Node, false)))).fromJson(reader, customScalarAdapters)
          // Not wrapped in _nullable, so a JSON null here is handed straight to the object
          // adapter, which expects an object.
          1 -> _pageInfo = Adapters._obj(PageInfo, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // pageInfo is required: if the response omits it, _pageInfo stays null and !! throws a
      // NullPointerException, failing the whole parse instead of returning a partial Sites.
      return common.GetSitesQuery.Sites(
        nodes = _nodes,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Sites
    ) {
      // Names are written in the same order as RESPONSE_NAMES.
      writer.name("nodes")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Node, false)))).toJson(writer, customScalarAdapters, value.nodes)
      writer.name("pageInfo")
      // value.pageInfo is non-null in the model, so the object is always written without a null
      // check.
      Adapters._obj(PageInfo, false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Node] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Node : Adapter<GetSitesQuery.Node> {
    /**
     * Fifteen names: index 0 is "id" and 14 is "siteUsers", each paired with the branch of the
     * same number in fromJson.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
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
      "siteUsers"
    )

    /**
     * Required fields are id, name, installationDate, address and metadata. They are read without
     * a _nullable wrapper and asserted with !! when the Node is built. The other ten may be
     * missing or null and then stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Node {
      var _id: kotlin.Long? = null
      var _name: kotlin.String? = null
      // Decimal values arrive as Double through the adapter registered for Decimal.type, so they
      // carry the precision of a Double.
      var _installedCapacity: kotlin.Double? = null
      // Typed as DateTime; the conversion comes from the adapter registered for QuatefenDate.type.
      var _installationDate: DateTime? = null
      var _installationType: SiteInstallationType? = null
      var _serviceContactUser: GetSitesQuery.ServiceContactUser? = null
      var _imageUrl: kotlin.String? = null
      var _currency: kotlin.String? = null
      var _owner: GetSitesQuery.Owner? = null
      var _description: kotlin.String? = null
      var _address: GetSitesQuery.Address? = null
      var _purchaseCompensation: kotlin.Double? = null
      var _feedInCompensation: kotlin.Double? = null
      var _metadata: List<GetSitesQuery.Metadatum?>? = null
      var _siteUsers: List<GetSitesQuery.SiteUser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read through the adapter registered in customScalarAdapters for
          // QuatefenLong.type as a Long. The lookup happens on every read, so that adapter must be
          // registered before parsing.
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // The Decimal adapter is wrapped in _nullable, so a JSON null yields null here without
          // calling the registered adapter.
          2 -> _installedCapacity = Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).fromJson(reader, customScalarAdapters)
          3 -> _installationDate = customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).fromJson(reader, customScalarAdapters)
          // The enum is read by SiteInstallationType_ResponseAdapter; how an unlisted value is
          // treated is decided there.
          4 -> _installationType = Adapters._nullable(SiteInstallationType_ResponseAdapter).fromJson(reader, customScalarAdapters)
          5 -> _serviceContactUser = Adapters._nullable(Adapters._obj(ServiceContactUser, false)).fromJson(reader, customScalarAdapters)
          // imageUrl, currency and description use NullableStringAdapter, which accepts a JSON
          // null, while name uses the non-null StringAdapter.
          6 -> _imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _currency = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _owner = Adapters._nullable(Adapters._obj(Owner, false)).fromJson(reader, customScalarAdapters)
          9 -> _description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike owner and serviceContactUser, address is not wrapped in _nullable; the Address
          // it yields may still have every field null.
          10 -> _address = Adapters._obj(Address, false).fromJson(reader, customScalarAdapters)
          11 -> _purchaseCompensation = Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).fromJson(reader, customScalarAdapters)
          12 -> _feedInCompensation = Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).fromJson(reader, customScalarAdapters)
          // The metadata list must be present, though each element may be null. Compare siteUsers
          // on the next branch, where the list itself may also be null.
          13 -> _metadata = Adapters._list(Adapters._nullable(Adapters._obj(Metadatum, false))).fromJson(reader, customScalarAdapters)
          14 -> _siteUsers = Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(SiteUser, false)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: a node JSON lacking "name" leaves _name null, so name = _name!! throws a
      // NullPointerException and no Node is returned. A node lacking "imageUrl" simply gets
      // imageUrl = null.
      return common.GetSitesQuery.Node(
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

    /**
     * Emits all fifteen names and writes JSON null for absent optional values, so every name
     * appears in the output even when its value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Node
    ) {
      writer.name("id")
      // Uses the same registered QuatefenLong adapter as fromJson, so both directions share one
      // conversion.
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("installedCapacity")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).toJson(writer, customScalarAdapters, value.installedCapacity)
      writer.name("installationDate")
      customScalarAdapters.responseAdapterFor<DateTime>(QuatefenDate.type).toJson(writer, customScalarAdapters, value.installationDate)
      writer.name("installationType")
      Adapters._nullable(SiteInstallationType_ResponseAdapter).toJson(writer, customScalarAdapters, value.installationType)
      writer.name("serviceContactUser")
      Adapters._nullable(Adapters._obj(ServiceContactUser, false)).toJson(writer, customScalarAdapters, value.serviceContactUser)
      writer.name("imageUrl")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("currency")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("owner")
      Adapters._nullable(Adapters._obj(Owner, false)).toJson(writer, customScalarAdapters, value.owner)
      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("address")
      // address is non-null in the model, so it is written as an object without a null check.
      Adapters._obj(Address, false).toJson(writer, customScalarAdapters, value.address)
      writer.name("purchaseCompensation")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).toJson(writer, customScalarAdapters, value.purchaseCompensation)
      writer.name("feedInCompensation")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).toJson(writer, customScalarAdapters, value.feedInCompensation)
      writer.name("metadata")
      // metadata is always written as an array, possibly empty; only its elements can become JSON
      // null.
      Adapters._list(Adapters._nullable(Adapters._obj(Metadatum, false))).toJson(writer, customScalarAdapters, value.metadata)
      writer.name("siteUsers")
      Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(SiteUser, false)))).toJson(writer, customScalarAdapters, value.siteUsers)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.ServiceContactUser] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object ServiceContactUser : Adapter<GetSitesQuery.ServiceContactUser> {
    /**
     * Index 0 is "id" and 1 is "emailAddress"; both are required.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "emailAddress"
    )

    /**
     * Both fields are read without _nullable and asserted with !!. A missing id or emailAddress
     * therefore aborts the parse, even though the Node's serviceContactUser field may itself be
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.ServiceContactUser {
      var _id: kotlin.Long? = null
      var _emailAddress: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.ServiceContactUser(
        id = _id!!,
        emailAddress = _emailAddress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.ServiceContactUser
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Owner] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Owner : Adapter<GetSitesQuery.Owner> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "emailAddress",
      "contact"
    )

    /**
     * id and emailAddress are required and contact may be null; the contact object is read by
     * Contact, not Contact1 as in User.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Owner {
      var _id: kotlin.Long? = null
      var _emailAddress: kotlin.String? = null
      var _contact: GetSitesQuery.Contact? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // A null contact leaves the Owner valid; inside a present contact, only its id is
          // required.
          2 -> _contact = Adapters._nullable(Adapters._obj(Contact, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.Owner(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Owner
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Adapters._nullable(Adapters._obj(Contact, false)).toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Contact] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Contact : Adapter<GetSitesQuery.Contact> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "firstName",
      "lastName"
    )

    /**
     * Only id is required. firstName and lastName use NullableStringAdapter, so an absent name and
     * a JSON null name both give null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Contact {
      var _id: kotlin.Long? = null
      var _firstName: kotlin.String? = null
      var _lastName: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.Contact(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Contact
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Address] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Address : Adapter<GetSitesQuery.Address> {
    /**
     * Eight names, all optional: none of the values is asserted when the Address is built.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "city",
      "country",
      "latitude",
      "longitude",
      "postCode",
      "state",
      "street",
      "streetNumber"
    )

    /**
     * Every field starts null and is replaced only when its name appears, so an empty JSON object
     * yields an Address with all eight fields null rather than an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Address {
      var _city: kotlin.String? = null
      var _country: kotlin.String? = null
      var _latitude: kotlin.Double? = null
      var _longitude: kotlin.Double? = null
      var _postCode: kotlin.String? = null
      var _state: kotlin.String? = null
      var _street: kotlin.String? = null
      var _streetNumber: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _country = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // latitude and longitude go through the Decimal adapter as Double, each wrapped in
          // _nullable, so a JSON null skips the registered adapter.
          2 -> _latitude = Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).fromJson(reader, customScalarAdapters)
          3 -> _longitude = Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).fromJson(reader, customScalarAdapters)
          4 -> _postCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _state = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _street = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _streetNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.Address(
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
      `value`: GetSitesQuery.Address
    ) {
      writer.name("city")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("country")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("latitude")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      Adapters._nullable(customScalarAdapters.responseAdapterFor<kotlin.Double>(Decimal.type)).toJson(writer, customScalarAdapters, value.longitude)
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
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Metadatum] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Metadatum : Adapter<GetSitesQuery.Metadatum> {
    /**
     * id, key and value are all required; key and value use the non-null StringAdapter.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "key",
      "value"
    )

    /**
     * The local _value holds the "value" field, whereas the toJson parameter named value is the
     * whole Metadatum.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Metadatum {
      var _id: kotlin.Long? = null
      var _key: kotlin.String? = null
      var _value: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.Metadatum(
        id = _id!!,
        key = _key!!,
        value = _value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Metadatum
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("key")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // value.value is the Metadatum's own value field, read off the parameter that holds the
      // whole object.
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.SiteUser] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object SiteUser : Adapter<GetSitesQuery.SiteUser> {
    /**
     * isAdmin and isViewer are required Booleans read independently, so any combination of the two
     * is accepted; user may be null.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "isAdmin",
      "isViewer",
      "user"
    )

    /**
     * Example: {"isAdmin":false,"isViewer":true} with no "user" gives SiteUser(isAdmin = false,
     * isViewer = true, user = null). Dropping "isViewer" instead makes _isViewer!! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.SiteUser {
      var _isAdmin: kotlin.Boolean? = null
      var _isViewer: kotlin.Boolean? = null
      var _user: GetSitesQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is not wrapped in _nullable, so this field expects a JSON boolean
          // token.
          0 -> _isAdmin = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isViewer = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = Adapters._nullable(Adapters._obj(User, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.SiteUser(
        isAdmin = _isAdmin!!,
        isViewer = _isViewer!!,
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.SiteUser
    ) {
      writer.name("isAdmin")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      Adapters._nullable(Adapters._obj(User, false)).toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.User] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object User : Adapter<GetSitesQuery.User> {
    /**
     * Same names and order as Owner, but the contact object is read by Contact1.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "emailAddress",
      "contact"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.User {
      var _id: kotlin.Long? = null
      var _emailAddress: kotlin.String? = null
      var _contact: GetSitesQuery.Contact1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // Contact1 reads the same three fields as Contact under the same rules, yet it produces
          // the distinct GetSitesQuery.Contact1 type, so the two adapters are not interchangeable.
          2 -> _contact = Adapters._nullable(Adapters._obj(Contact1, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.User
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Adapters._nullable(Adapters._obj(Contact1, false)).toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.Contact1] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object Contact1 : Adapter<GetSitesQuery.Contact1> {
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "id",
      "firstName",
      "lastName"
    )

    /**
     * Only id is asserted when building the result; firstName and lastName may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.Contact1 {
      var _id: kotlin.Long? = null
      var _firstName: kotlin.String? = null
      var _lastName: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return common.GetSitesQuery.Contact1(
        id = _id!!,
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.Contact1
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<kotlin.Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * @param reader The JsonReader used to parse the response
   *
   * @param customScalarAdapters A [CustomScalarAdapters] instance used to resolve the right
   * adapter for custom scalars
   *
   * @return an instance of [common.GetSitesQuery.PageInfo] that has been read from the [reader]
   */
  @kotlin.Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
  object PageInfo : Adapter<GetSitesQuery.PageInfo> {
    /**
     * The order is hasNextPage, endCursor, startCursor, hasPreviousPage, so index 1 is endCursor,
     * not startCursor.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "hasNextPage",
      "endCursor",
      "startCursor",
      "hasPreviousPage"
    )

    /**
     * The two flags are required and the two cursors optional. When no cursor is sent, endCursor
     * and startCursor stay null, while both flags must still be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSitesQuery.PageInfo {
      var _hasNextPage: kotlin.Boolean? = null
      var _endCursor: kotlin.String? = null
      var _startCursor: kotlin.String? = null
      var _hasPreviousPage: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startCursor = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing hasNextPage or hasPreviousPage makes !! throw. That also fails the enclosing
      // Sites, since Sites requires pageInfo.
      return common.GetSitesQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        endCursor = _endCursor,
        startCursor = _startCursor,
        hasPreviousPage = _hasPreviousPage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSitesQuery.PageInfo
    ) {
      // Writes the fields in RESPONSE_NAMES order, writing JSON null for cursors that are absent.
      writer.name("hasNextPage")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("startCursor")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("hasPreviousPage")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}

/*
 * Converts the JSON response of ManagePlantSharingMutation into its nested model classes and
 * writes those classes back to JSON, using one adapter object for each level of the response.
 * Reading starts at Data and passes the manageSiteSharing value to ManageSiteSharing and then to
 * Site. Site branches into Owner and into a list of SiteUser entries, each of which holds a User,
 * and Owner and User each end in a contact with first and last names. A parent wraps each child
 * adapter with obj(), so the child reads or writes only the fields of an object that is already
 * open. The adapters keep no state, and customScalarAdapters is passed down unchanged so that the
 * id fields can find their scalar adapter.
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
import common.ManagePlantSharingMutation
import common.type.QuatefenLong

object ManagePlantSharingMutation_ResponseAdapter {
  object Data : Adapter<ManagePlantSharingMutation.Data> {
    /**
     * selectName returns a position in this list, so the numbered branches in fromJson must keep
     * the same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "manageSiteSharing"
      )

    /**
     * Collects fields into local vars until selectName returns an index that no branch handles. A
     * field that never arrives leaves its var null, and if a name repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.Data {
      var _manageSiteSharing: ManagePlantSharingMutation.ManageSiteSharing? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null manageSiteSharing. obj() opens and closes the
          // nested object around ManageSiteSharing.fromJson.
          0 -> _manageSiteSharing = ManageSiteSharing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ManagePlantSharingMutation.Data(
        manageSiteSharing = _manageSiteSharing
      )
    }

    /**
     * Writes only a name and a value and never begins or ends an object, so the caller must
     * already have opened the enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.Data
    ) {
      writer.name("manageSiteSharing")
      ManageSiteSharing.obj().nullable().toJson(writer, customScalarAdapters, value.manageSiteSharing)
    }
  }

  object ManageSiteSharing : Adapter<ManagePlantSharingMutation.ManageSiteSharing> {
    val RESPONSE_NAMES: List<String> = listOf(
    "site"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.ManageSiteSharing {
      var _site: ManagePlantSharingMutation.Site? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no nullable() here, so site must arrive as an object rather than as null.
          0 -> _site = Site.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no site field, !! throws NullPointerException, so a missing site fails
      // the whole parse instead of producing an empty ManageSiteSharing.
      return ManagePlantSharingMutation.ManageSiteSharing(
        site = _site!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.ManageSiteSharing
    ) {
      writer.name("site")
      // Matches the reading side: site is written through obj() with no null handling, because
      // value.site is not nullable.
      Site.obj().toJson(writer, customScalarAdapters, value.site)
    }
  }

  object Site : Adapter<ManagePlantSharingMutation.Site> {
    val RESPONSE_NAMES: List<String> = listOf(
    "owner",
    "siteUsers"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.Site {
      var _owner: ManagePlantSharingMutation.Owner? = null
      // This value is nullable at two levels: the list itself can be null, and each entry in it
      // can be null.
      var _siteUsers: List<ManagePlantSharingMutation.SiteUser?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          // Reading from the outside in, nullable() accepts a null list, list() reads a JSON
          // array, the inner nullable() accepts null elements, and obj() opens each element for
          // SiteUser. For example, an array holding one object and then a null gives a two-element
          // list whose second entry is null.
          1 -> _siteUsers = SiteUser.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ManagePlantSharingMutation.Site(
        owner = _owner,
        siteUsers = _siteUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.Site
    ) {
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("siteUsers")
      // Uses the same wrapper chain for writing, so a null siteUsers is written as JSON null, and
      // null entries stay null inside the array.
      SiteUser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.siteUsers)
    }
  }

  /**
   * Owner reads the same three names as User but builds a different model class. Its contact goes
   * through Contact, while User's contact goes through Contact1.
   */
  object Owner : Adapter<ManagePlantSharingMutation.Owner> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "emailAddress",
    "contact"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.Owner {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: ManagePlantSharingMutation.Contact? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The id is a QuatefenLong custom scalar. Its Long adapter comes from
          // customScalarAdapters, which the client builder must supply, and the same lookup is
          // used for writing.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id and emailAddress are required, so if either never appeared, !! throws
      // NullPointerException. contact may stay null.
      return ManagePlantSharingMutation.Owner(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    /**
     * Writes the fields in the order id, emailAddress, contact. Reading does not depend on this
     * order, because each incoming name is matched through selectName.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.Owner
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }

  object Contact : Adapter<ManagePlantSharingMutation.Contact> {
    val RESPONSE_NAMES: List<String> = listOf(
    "firstName",
    "lastName"
      )

    /**
     * NullableStringAdapter accepts null names, and an absent name also leaves its var null, so
     * this method never fails because a field is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.Contact {
      var _firstName: String? = null
      var _lastName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ManagePlantSharingMutation.Contact(
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.Contact
    ) {
      // Writes both names even when they are null, so the output always holds both keys.
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  object SiteUser : Adapter<ManagePlantSharingMutation.SiteUser> {
    val RESPONSE_NAMES: List<String> = listOf(
    "isAdmin",
    "isViewer",
    "user"
      )

    /**
     * isAdmin and isViewer use BooleanAdapter, which has no null wrapper, so each must be a real
     * boolean when present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.SiteUser {
      var _isAdmin: Boolean? = null
      var _isViewer: Boolean? = null
      var _user: ManagePlantSharingMutation.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isViewer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If isAdmin or isViewer is missing, !! throws NullPointerException and the whole siteUsers
      // list fails to parse. user alone may be null.
      return ManagePlantSharingMutation.SiteUser(
        isAdmin = _isAdmin!!,
        isViewer = _isViewer!!,
        user = _user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.SiteUser
    ) {
      writer.name("isAdmin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      // user is written through the same nullable obj() chain that reads it, so a null user
      // becomes JSON null.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ManagePlantSharingMutation.User> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "emailAddress",
    "contact"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.User {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: ManagePlantSharingMutation.Contact1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the same custom scalar lookup as Owner.id, so both ids are parsed by
          // whatever adapter is registered for QuatefenLong.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Uses the same required-field rule as Owner: a missing id or emailAddress throws here, and
      // contact may stay null.
      return ManagePlantSharingMutation.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.User
    ) {
      writer.name("id")
      // Writing id goes through the same registered QuatefenLong adapter as reading it, so both
      // directions use one Long conversion.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact1.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Handles the same fields as Contact but for the Contact1 type that is nested in User. A change
   * made to one of these adapters does not carry over to the other.
   */
  object Contact1 : Adapter<ManagePlantSharingMutation.Contact1> {
    val RESPONSE_NAMES: List<String> = listOf(
    "firstName",
    "lastName"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManagePlantSharingMutation.Contact1 {
      var _firstName: String? = null
      var _lastName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Neither name is required, so a response with an empty contact object still produces a
      // Contact1 whose fields are both null.
      return ManagePlantSharingMutation.Contact1(
        firstName = _firstName,
        lastName = _lastName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ManagePlantSharingMutation.Contact1
    ) {
      // Writes both keys in a fixed order, matching Contact.toJson.
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
}

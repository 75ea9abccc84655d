/*
 * Converts the JSON response of GetPlantUsersQuery to and from its Kotlin model, with one adapter
 * object per nested type. Data reads the optional site. Site reads its id, owner and siteUsers
 * list; the owner leads to Contact, and each site user leads to a User and its Contact1. Each
 * fromJson reads the fields of one already-opened object through selectName and builds the model
 * once the loop ends, and each toJson writes the same names in the same order. Nested objects are
 * opened and closed by the obj() wrapper, so the reader must already be positioned inside the
 * object when these adapters run.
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

import common.GetPlantUsersQuery
import common.type.QuatefenLong

public object GetPlantUsersQuery_ResponseAdapter {
  public object Data : Adapter<GetPlantUsersQuery.Data> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches below
     * hard-code those positions, so reordering the names without renumbering the branches would
     * store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("site")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.Data {
      var _site: GetPlantUsersQuery.Site? = null
      // Fields may arrive in any order and each is stored when its name comes up. A repeated name
      // overwrites the earlier value, any result outside the listed indices ends the loop, and
      // fields never seen stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object and nullable() accepts a JSON null, so
          // an absent site and a null site both give a Data with site = null.
          0 -> _site = Site.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.Data(
        site = _site
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.Data,
    ) {
      writer.name("site")
      // Every name is written, even when empty: a null site is emitted as an explicit JSON null,
      // not left out.
      Site.obj().nullable().toJson(writer, customScalarAdapters, value.site)
    }
  }

  public object Site : Adapter<GetPlantUsersQuery.Site> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "owner", "siteUsers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.Site {
      var _id: Long? = null
      var _owner: GetPlantUsersQuery.Owner? = null
      var _siteUsers: List<GetPlantUsersQuery.SiteUser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Long comes from whatever adapter is registered for QuatefenLong in
          // customScalarAdapters, so parsing and writing of ids depend on that registration, not
          // on this file.
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _owner = Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          // There are two nullable layers: the list itself may be null, and so may each element.
          // For example, [null, {...}] yields a two-element list whose first entry is null.
          2 -> _siteUsers = SiteUser.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: if the response lacked it, _id!! throws a NullPointerException instead of
      // building a Site, while a missing owner or siteUsers just falls back to null.
      return GetPlantUsersQuery.Site(
        id = _id!!,
        owner = _owner,
        siteUsers = _siteUsers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.Site,
    ) {
      writer.name("id")
      // The id is written through the same registered adapter that read it, so ids round-trip only
      // if that adapter's fromJson and toJson agree with each other.
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("owner")
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("siteUsers")
      SiteUser.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.siteUsers)
    }
  }

  public object Owner : Adapter<GetPlantUsersQuery.Owner> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.Owner {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: GetPlantUsersQuery.Contact? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          // emailAddress is required, unlike the contact names, so it uses StringAdapter rather
          // than NullableStringAdapter. If it never arrives, the !! below throws.
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.Owner(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.Owner,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Both names are optional: a missing or null firstName or lastName leaves that property null
   * without error, so a Contact can even be built from an empty object.
   */
  public object Contact : Adapter<GetPlantUsersQuery.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.Contact {
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.Contact(
        firstName = _firstName,
        lastName = _lastName
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.Contact,
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }

  /**
   * Both flags are required Booleans. A site user object without isAdmin or isViewer fails at the
   * !! checks, and that exception propagates out of the list adapter, so the whole Site fails to
   * parse.
   */
  public object SiteUser : Adapter<GetPlantUsersQuery.SiteUser> {
    public val RESPONSE_NAMES: List<String> = listOf("isAdmin", "isViewer", "user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.SiteUser {
      var _isAdmin: Boolean? = null
      var _isViewer: Boolean? = null
      var _user: GetPlantUsersQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isViewer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.SiteUser(
        isAdmin = _isAdmin!!,
        isViewer = _isViewer!!,
        user = _user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.SiteUser,
    ) {
      // Fields are emitted in RESPONSE_NAMES order and all three names are always written, with
      // null for a missing user rather than an omitted key.
      writer.name("isAdmin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isViewer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isViewer)
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Has the same fields and rules as Owner, but it sits under a site user and produces Contact1
   * instead of Contact, so a change to one of these adapters is not picked up by the other.
   */
  public object User : Adapter<GetPlantUsersQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "emailAddress", "contact")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.User {
      var _id: Long? = null
      var _emailAddress: String? = null
      var _contact: GetPlantUsersQuery.Contact1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).fromJson(reader, customScalarAdapters)
          1 -> _emailAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contact = Contact1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.User(
        id = _id!!,
        emailAddress = _emailAddress!!,
        contact = _contact
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.User,
    ) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<Long>(QuatefenLong.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("emailAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
      writer.name("contact")
      Contact1.obj().nullable().toJson(writer, customScalarAdapters, value.contact)
    }
  }

  /**
   * Mirrors Contact field for field, but the two remain separate types, so code that handles owner
   * contacts cannot be handed a user's Contact1 without converting it.
   */
  public object Contact1 : Adapter<GetPlantUsersQuery.Contact1> {
    public val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPlantUsersQuery.Contact1 {
      var _firstName: String? = null
      var _lastName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPlantUsersQuery.Contact1(
        firstName = _firstName,
        lastName = _lastName
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetPlantUsersQuery.Contact1,
    ) {
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    }
  }
}

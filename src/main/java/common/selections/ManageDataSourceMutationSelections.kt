/*
 * Describes, as a tree of nested CompiledField lists, every field the manageSiteDataSource
 * mutation asks for, so Apollo's runtime can walk it to know each field's name, arguments,
 * nullability and nested objects. Data flows upward: leaf lists such as contacts, address,
 * metadata, credentials and devices feed their parent lists, which feed siteSelections, then the
 * single non-null site field, then rootSelections. rootSelections holds the one argument, bound to
 * the operation variable named input. All the lists are read-only and built once, when the object
 * initializes; __root is the only public way to reach them.
 */
package common.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import common.type.Address
import common.type.ContactPublicInfo
import common.type.DataSource
import common.type.DataSourceCredential
import common.type.DataSourceLogEntry
import common.type.DataSourceMetadata
import common.type.DataSourceStatus
import common.type.DataSourceStorageType
import common.type.DateTime
import common.type.Decimal
import common.type.Device
import common.type.DeviceMetadata
import common.type.DeviceStatus
import common.type.DeviceType
import common.type.GraphQLBoolean
import common.type.GraphQLString
import common.type.QuatefenDate
import common.type.QuatefenLong
import common.type.Site
import common.type.SiteInstallationType
import common.type.SiteManageDataSourcePayload
import common.type.SiteMetadata
import common.type.SiteUser
import common.type.User
import common.type.UserPublicInfo

/**
 * Kotlin initializes object properties from top to bottom, so each child list must be declared
 * above the parent that uses it; moving a parent above its child would make the parent read a list
 * that is not yet set.
 */
public object ManageDataSourceMutationSelections {
  /**
   * Contact of the site owner, used only under ownerSelections; only id is wrapped in notNull(),
   * so a contact may come back with both names null.
   */
  private val contactSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The owner is a UserPublicInfo whose nested contact is itself nullable, so an owner without a
   * contact yields null there rather than an object with empty fields.
   */
  private val ownerSelections: List<CompiledSelection> = listOf(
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
      type = ContactPublicInfo.type
    ).selections(
      selections = contactSelections
    ).build()
  )

  /**
   * All eight address fields are nullable, so an address holding only latitude and longitude still
   * fits; the address object itself is made non-null where siteSelections uses it.
   */
  private val addressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = Decimal.type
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
   * The service contact is typed User, not UserPublicInfo like owner, and only its non-null id and
   * emailAddress are selected, with no contact subtree.
   */
  private val serviceContactUserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "emailAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Site metadata as key/value entries, each with non-null id, key and value; the data source and
   * device metadata lists repeat this shape as separate lists, so editing one leaves the others
   * unchanged.
   */
  private val siteMetadataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Credential type is a plain non-null string here, not a dedicated schema type, and the
   * credential's uniqueIdentifier is required as well.
   */
  private val dataSourceCredentialsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "uniqueIdentifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val dataSourceMetadataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the newest log entry is requested, as a single nullable object rather than a list; when
   * present it must carry its data source id and a DateTime timestamp.
   */
  private val mostRecentDataSourceLogEntrySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dataSourceId",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timestamp",
      type = DateTime.type.notNull()
    ).build()
  )

  private val deviceMetadataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Device id and uniqueIdentifier are required while type, status, installationDate and name may
   * be null; resourcePermissions is a nullable list of nullable strings, so both null and [null,
   * "x"] fit.
   */
  private val devicesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = DeviceType.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = DeviceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "uniqueIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "resourcePermissions",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installationDate",
      type = QuatefenDate.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = DeviceMetadata.type.list()
    ).selections(
      selections = deviceMetadataSelections
    ).build()
  )

  /**
   * devices is list().notNull(): the list must be present but its entries may be null, so [null]
   * fits while a missing list does not; credentials and metadata are nullable at both levels.
   */
  private val dataSourcesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = DataSourceStatus.type
    ).build(),
    CompiledField.Builder(
      name = "dataSourceCredentials",
      type = DataSourceCredential.type.list()
    ).selections(
      selections = dataSourceCredentialsSelections
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = DataSourceMetadata.type.list()
    ).selections(
      selections = dataSourceMetadataSelections
    ).build(),
    CompiledField.Builder(
      name = "mostRecentDataSourceLogEntry",
      type = DataSourceLogEntry.type
    ).selections(
      selections = mostRecentDataSourceLogEntrySelections
    ).build(),
    CompiledField.Builder(
      name = "devices",
      type = Device.type.list().notNull()
    ).selections(
      selections = devicesSelections
    ).build(),
    CompiledField.Builder(
      name = "storageType",
      type = DataSourceStorageType.type
    ).build()
  )

  /**
   * Same three fields as contactSelections, but a separate list reached only through
   * siteUsers.user, so the two paths can be changed independently.
   */
  private val userContactSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Members' user shape mirrors ownerSelections field for field, but points at
   * userContactSelections instead of contactSelections.
   */
  private val userSelections: List<CompiledSelection> = listOf(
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
      type = ContactPublicInfo.type
    ).selections(
      selections = userContactSelections
    ).build()
  )

  /**
   * Each site membership carries two required flags, isAdmin and isViewer, and the nullable user
   * it belongs to.
   */
  private val siteUsersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isAdmin",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isViewer",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = UserPublicInfo.type
    ).selections(
      selections = userSelections
    ).build()
  )

  /**
   * Nullability order differs by field: dataSources is notNull().list(), so the list may be null
   * but no entry may be, e.g. null fits and [null] does not; metadata is list().notNull(), the
   * reverse. address and installationDate are required on every site.
   */
  private val siteSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = QuatefenLong.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installedCapacity",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = UserPublicInfo.type
    ).selections(
      selections = ownerSelections
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type.notNull()
    ).selections(
      selections = addressSelections
    ).build(),
    CompiledField.Builder(
      name = "purchaseCompensation",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "feedInCompensation",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "installationDate",
      type = QuatefenDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "installationType",
      type = SiteInstallationType.type
    ).build(),
    CompiledField.Builder(
      name = "installedCapacity",
      type = Decimal.type
    ).build(),
    CompiledField.Builder(
      name = "serviceContactUser",
      type = User.type
    ).selections(
      selections = serviceContactUserSelections
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = SiteMetadata.type.list().notNull()
    ).selections(
      selections = siteMetadataSelections
    ).build(),
    CompiledField.Builder(
      name = "dataSources",
      type = DataSource.type.notNull().list()
    ).selections(
      selections = dataSourcesSelections
    ).build(),
    CompiledField.Builder(
      name = "siteUsers",
      type = SiteUser.type.list()
    ).selections(
      selections = siteUsersSelections
    ).build()
  )

  /**
   * The payload exposes the updated site through one non-null site field, so every selection above
   * is reached as payload.site.
   */
  private val manageSiteDataSourceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "site",
      type = Site.type.notNull()
    ).selections(
      selections = siteSelections
    ).build()
  )

  /**
   * The root field is the mutation itself; siteDataSource takes no literal but
   * CompiledVariable("input"), so its value comes from the operation variable named input, and
   * renaming either name breaks that binding. The payload type is nullable, so the whole result
   * may be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "manageSiteDataSource",
      type = SiteManageDataSourcePayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "siteDataSource",
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(
      selections = manageSiteDataSourceSelections
    ).build()
  )

  /**
   * Returns the same list instance on every call; nothing rebuilds it after initialization.
   */
  public val __root: List<CompiledSelection>
    get() = rootSelections
}

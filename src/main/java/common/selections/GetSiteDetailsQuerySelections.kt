/*
 * Describes, as Apollo compiled selections, a fuller field tree for one site fetched by the id
 * variable. It covers the address, owner, service contact, site users and metadata, and data
 * sources with their credentials, metadata, latest log entry and devices. Each private list is the
 * sub-selection handed to the builder of one parent field, and __root is the only public entry.
 * Lists are declared leaves first because object properties initialize in order, so a parent can
 * only nest lists already built above it. Several lists repeat the same fields, one copy for each
 * parent path they sit under.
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
import common.type.SiteMetadata
import common.type.SiteUser
import common.type.User
import common.type.UserPublicInfo

object GetSiteDetailsQuerySelections {
    /**
     * The service contact selects only id and email address and no contact names, unlike __owner.
     */
    private val __serviceContactUser = listOf(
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
     * Name fields for the owner's contact. id is non-null, while firstName and lastName may be
     * null.
     */
    private val __contact = listOf(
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
     * Owner fields on UserPublicInfo. contact is a nullable object, so the names in __contact can
     * be missing as a whole even when the owner is present.
     */
    private val __owner = listOf(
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
        ).selections(__contact).build()
    )

    /**
     * Every address field is nullable, including latitude and longitude as Decimal, even though
     * the address object itself is non-null in __site.
     */
    private val __address = listOf(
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
     * Site metadata entries. Unlike the key/value lists in the data source query, each entry here
     * also selects a non-null id.
     */
    private val __metadata = listOf(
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
     * Same fields as __contact, but this copy is nested under a site user's user field rather than
     * under the owner.
     */
    private val __contact1 = listOf(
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
     * User behind a site membership. It has the same shape as __owner, with its contact pointing
     * at __contact1.
     */
    private val __user = listOf(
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
        ).selections(__contact1).build()
    )

    /**
     * isAdmin and isViewer are both non-null booleans, so every membership row carries both flags.
     * The user object may be null.
     */
    private val __siteUsers = listOf(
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
        ).selections(__user).build()
    )

    /**
     * Credentials select only id, type and uniqueIdentifier, all non-null. type is a plain string
     * here, not an enum type.
     */
    private val __dataSourceCredentials = listOf(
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

    /**
     * Metadata for each data source, with the same id/key/value shape as __metadata.
     */
    private val __metadata1 = listOf(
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
     * Latest log entry of a data source: its non-null dataSourceId and a non-null DateTime
     * timestamp.
     */
    private val __mostRecentDataSourceLogEntry = listOf(
        CompiledField.Builder(
            name = "dataSourceId",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "timestamp",
            type = DateTime.type.notNull()
        ).build()
    )

    /**
     * Metadata for each device, nested by __devices below, again with the id/key/value shape.
     */
    private val __metadata2 = listOf(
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
     * The device name is nullable here. installationDate uses the QuatefenDate scalar, while the log
     * timestamp uses DateTime.
     */
    private val __devices = listOf(
        CompiledField.Builder(
            name = "id",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = DeviceType.type
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = DeviceStatus.type
        ).build(),
        CompiledField.Builder(
            name = "installationDate",
            type = QuatefenDate.type
        ).build(),
        CompiledField.Builder(
            name = "uniqueIdentifier",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "firmware",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "metadata",
            type = DeviceMetadata.type.list()
        ).selections(__metadata2).build()
    )

    /**
     * resourcePermissions is a list of nullable scalar strings, so it takes no sub-selection.
     * mostRecentDataSourceLogEntry is a single nullable object, not a list. devices is [Device]!,
     * a required list whose entries may be null.
     */
    private val __dataSources = listOf(
        CompiledField.Builder(
            name = "id",
            type = QuatefenLong.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "status",
            type = DataSourceStatus.type
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "storageType",
            type = DataSourceStorageType.type
        ).build(),
        CompiledField.Builder(
            name = "resourcePermissions",
            type = GraphQLString.type.list()
        ).build(),
        CompiledField.Builder(
            name = "dataSourceCredentials",
            type = DataSourceCredential.type.list()
        ).selections(__dataSourceCredentials).build(),
        CompiledField.Builder(
            name = "metadata",
            type = DataSourceMetadata.type.list()
        ).selections(__metadata1).build(),
        CompiledField.Builder(
            name = "mostRecentDataSourceLogEntry",
            type = DataSourceLogEntry.type
        ).selections(__mostRecentDataSourceLogEntry).build(),
        CompiledField.Builder(
            name = "devices",
            type = Device.type.list().notNull()
        ).selections(__devices).build()
    )

    /**
     * Required fields are id, name, installationDate, address and metadata. metadata is typed
     * [SiteMetadata]!, so the list must exist though its entries may be null. dataSources is
     * [DataSource!], optional as a list but non-null per entry. The site's installationDate is
     * non-null, while the device installationDate in __devices is nullable.
     */
    private val __site = listOf(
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
            name = "installationDate",
            type = QuatefenDate.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "installationType",
            type = SiteInstallationType.type
        ).build(),
        CompiledField.Builder(
            name = "serviceContactUser",
            type = User.type
        ).selections(__serviceContactUser).build(),
        CompiledField.Builder(
            name = "imageUrl",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "currency",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "owner",
            type = UserPublicInfo.type
        ).selections(__owner).build(),
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "address",
            type = Address.type.notNull()
        ).selections(__address).build(),
        CompiledField.Builder(
            name = "purchaseCompensation",
            type = Decimal.type
        ).build(),
        CompiledField.Builder(
            name = "feedInCompensation",
            type = Decimal.type
        ).build(),
        CompiledField.Builder(
            name = "metadata",
            type = SiteMetadata.type.list().notNull()
        ).selections(__metadata).build(),
        CompiledField.Builder(
            name = "siteUsers",
            type = SiteUser.type.list()
        ).selections(__siteUsers).build(),
        CompiledField.Builder(
            name = "dataSources",
            type = DataSource.type.notNull().list()
        ).selections(__dataSources).build()
    )

    /**
     * Same root as the data source query: site takes its id argument from the id variable and
     * returns a nullable Site.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "site",
            type = Site.type
        ).arguments(listOf(
            CompiledArgument.Builder(
            name = "id",
            value = CompiledVariable("id")
        ).build()
            )
        ).selections(__site).build()
    )
}

/*
 * Describes one plant and derives convenience views from its lists. The KSEM source, KSEM flag and
 * wallbox flag are computed once when the object is built. Chart preference, site id and owner are
 * re-read from `metadata` or `plantUsers` on every access.
 */
package common.model

import common.date.DateTime
import common.model.address.Address
import common.model.datasource.DataSource
import common.model.datasource.extensions.isCheckedIn
import common.model.metadata.Metadata
import common.model.metadata.PlantMetadataType
import common.model.plant.ChartPreference
import common.model.plant.PermissionType
import common.model.plant.PlantUser
import common.model.user.UserLimited
import common.restApi.plant.InstallationType
import common.userPermissions.model.UserRole
import java.io.Serializable

data class Plant(
    val id: String,
    val name: String,
    val address: Address,
    val imageUrl: String?,
    val descriptionText: String,
    val purchaseCompensation: Double,
    val feedInCompensation: Double,
    val currency: Currency,
    val dataSources: List<DataSource>,
    val installationDate: DateTime,
    val installationType: InstallationType,
    val installedCapacity: Double?,
    val serviceContactUser: UserLimited?,
    val plantUsers: List<PlantUser>,
    val metadata: List<Metadata>,
    val permissionTypes: List<PermissionType> = emptyList(),
) : Serializable {

    /**
     * Only a source that is both KSEM and checked in counts; the first match wins, and it is null
     * when none qualifies, which makes `isKsem` false.
     */
    val ksemDataSource = dataSources.firstOrNull { it.isKsem && it.status.isCheckedIn() }
    val isKsem = ksemDataSource != null
    val hasWallbox = dataSources.any { it.hasWallbox }

    val chartPreference: PlantMetadataType.ChartPreferenceMetadata?
        get() = metadata.firstOrNull { it.key == "chart_preference" }?.let {
            PlantMetadataType.ChartPreferenceMetadata(
                it.id ?: 0L,
                it.value?.let { value ->
                    ChartPreference.values().firstOrNull { pref -> pref.name.equals(value, ignoreCase = true) }
                } ?: ChartPreference.TEN_MINUTES
            )
        }

    val quatefenSiteId: PlantMetadataType.QuatefenSiteId?
        get() = metadata.firstOrNull { it.key == "QuatefenSiteId" }?.let {
            PlantMetadataType.QuatefenSiteId(it.value ?: "")
        }

    val owner: PlantUser?
        get() = plantUsers.firstOrNull { it.role == UserRole.OWNER }

}

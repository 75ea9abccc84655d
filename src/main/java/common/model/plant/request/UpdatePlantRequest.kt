/*
 * Holds the values for changing a plant; it is a plain data holder with no logic of its own.
 */
package common.model.plant.request

import common.date.DateTime
import common.model.Currency
import common.model.address.Address
import common.model.image.ImageFile
import common.model.plant.ChartPreference
import common.restApi.plant.InstallationType

/**
 * Every field but timezone may be left out and is then null, so timezone is the only value a
 * caller must always pass.
 */
data class UpdatePlantRequest(
    val name: String? = null,
    val installationDate: DateTime? = null,
    val installedCapacity: Double? = null,

    val address: Address? = null,
    val timezone: String,

    val chartPreference: ChartPreference? = null,

    val installationType: InstallationType? = null,
    val feedInCompensation: Double? = null,
    val purchaseCompensation: Double? = null,
    val currency: Currency? = null,

    val serviceContactUserEmail: String? = null,

    val imageFile: ImageFile? = null
)

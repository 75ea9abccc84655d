/*
 * Holds the values for creating a plant; it is a plain data holder with no logic of its own.
 */
package common.model.plant.request

import common.date.DateTime
import common.model.Currency
import common.model.address.Address
import common.model.image.ImageFile
import common.model.plant.ChartPreference
import common.restApi.plant.InstallationType

/**
 * Name, installation date, capacity, address, timezone and chart preference must be given, while
 * the six fields after them may be left out and are then null.
 */
data class CreatePlantRequest(
    val name: String,
    val installationDate: DateTime,
    val installedCapacity: Double,
    val address: Address,
    val timezone: String,
    val chartPreference: ChartPreference,
    val installationType: InstallationType? = null,
    val feedInCompensation: Double? = null,
    val purchaseCompensation: Double? = null,
    val currency: Currency? = null,
    val serviceContactUserEmail: String? = null,
    val imageFile: ImageFile? = null
)

/*
 * Describes a new plant. city, country, name and installationDate must be given, and all other
 * fields are nullable. Only azimuth, description and inclination default to null, so each
 * remaining nullable field must be passed explicitly, even as null.
 */
package common.restApi.plant

import common.date.DateTime

data class PlantCreateInput(
    val azimuth: Double? = null,
    val city: String,
    val country: String,
    val currency: String?,
    val description: String? = null,
    val feedInCompensation: Double?,
    val inclination: Double? = null,
    val installationDate: DateTime,
    val installationType: InstallationType?,
    val installedCapacity: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String,
    val ownerId: Long?,
    val postCode: String?,
    val purchaseCompensation: Double?,
    val state: String?,
    val street: String?,
    val streetNumber: String?,
    val timezone: String?,
)

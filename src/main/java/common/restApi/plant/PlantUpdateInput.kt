package common.restApi.plant

import common.date.DateTime
import common.restApi.serializer.DateTimeNullableStringSerializer
import kotlinx.serialization.Serializable

/**
 * The body of PUT plants/{id}; a null field is sent as null. installedPowerKWp is in watts.
 */
@Serializable
data class PlantUpdateInput(
    val city: String?,
    val country: String?,
    val currency: String?,
    val feedInTariff: Double?,
    @Serializable(DateTimeNullableStringSerializer::class)
    val installationDate: DateTime?,
    val installationType: InstallationType?,
    val installedPowerKWp: Double?,
    val latitude: Double?,
    val longitude: Double?,
    val name: String?,
    val postalCode: String?,
    val purchaseTariff: Double?,
    val serviceTechnicianUserId: Long?,
    val state: String?,
    val street: String?,
    val streetNumber: String?,
    val timezone: String?,
)

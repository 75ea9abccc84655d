/*
 * Holds the editable form state for one plant, and its defaults describe a blank new plant when
 * nothing is prefilled.
 */
package com.quatefen.solarapp.plant_create_or_edit.model

import common.date.DateTime
import common.model.Currency
import common.model.address.Address
import common.model.plant.ChartPreference
import common.model.plant.PlantUser
import common.restApi.plant.InstallationType

data class PlantEdit(
    val id: Long? = null,
    val name: String = "",
    val owner: PlantUser? = null,
    val address: Address? = null,
    val imageUrl: String? = null,
    val descriptionText: String = "",
    val purchaseCompensation: Double? = null,
    val feedInCompensation: Double? = null,
    val currency: Currency = Currency.EUR,
    val installationDate: DateTime = DateTime.now(),
    val installationType: InstallationType = InstallationType.ROOFTOP,
    val installedCapacity: Double? = null,
    val chartPreference: ChartPreference = ChartPreference.TEN_MINUTES
)

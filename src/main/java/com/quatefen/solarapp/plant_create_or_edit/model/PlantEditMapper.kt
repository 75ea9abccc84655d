/*
 * Converts between the plant domain model, the editable PlantEdit state and the create and update
 * request objects. map seeds the form from an existing plant, or returns blank defaults for null.
 * After editing, the form state goes through toCreatePlantRequest or toUpdatePlantRequest together
 * with an optional image file. Both requests carry the device's default time zone id.
 */
package com.quatefen.solarapp.plant_create_or_edit.model

import common.model.Plant
import common.model.address.Address
import common.model.image.ImageFile
import common.model.plant.ChartPreference
import common.model.plant.request.CreatePlantRequest
import common.model.plant.request.UpdatePlantRequest
import java.util.TimeZone

internal object PlantEditMapper {

    /**
     * A non-numeric id becomes null, and a missing chart preference falls back to TEN_MINUTES,
     * matching PlantEdit's own default.
     */
    fun map(from: Plant?): PlantEdit = if (from == null) PlantEdit() else PlantEdit(
        id = from.id.toLongOrNull(),
        name = from.name,
        owner = from.owner,
        address = from.address,
        imageUrl = from.imageUrl,
        descriptionText = from.descriptionText,
        purchaseCompensation = from.purchaseCompensation,
        feedInCompensation = from.feedInCompensation,
        currency = from.currency,
        installationType = from.installationType,
        installationDate = from.installationDate,
        installedCapacity = from.installedCapacity,
        chartPreference = from.chartPreference?.preference ?: ChartPreference.TEN_MINUTES,
    )

    /**
     * A missing capacity is sent as 0.0 and a missing address as an empty Address().
     */
    fun toCreatePlantRequest(from: PlantEdit, file: ImageFile?) =
        CreatePlantRequest(
            name = from.name,
            installationType = from.installationType,
            installationDate = from.installationDate,
            installedCapacity = from.installedCapacity ?: 0.0,
            address = from.address ?: Address(),
            chartPreference = from.chartPreference,
            feedInCompensation = from.feedInCompensation,
            purchaseCompensation = from.purchaseCompensation,
            currency = from.currency,
            timezone = TimeZone.getDefault().id!!,
            imageFile = file
        )

    /**
     * Unlike the create request, a null capacity or address is passed through as null rather than
     * replaced with a default.
     */
    fun toUpdatePlantRequest(from: PlantEdit, file: ImageFile?) =
        UpdatePlantRequest(
            name = from.name,
            installedCapacity = from.installedCapacity,
            installationDate = from.installationDate,
            installationType = from.installationType,
            feedInCompensation = from.feedInCompensation,
            purchaseCompensation = from.purchaseCompensation,
            chartPreference = from.chartPreference,
            currency = from.currency,
            address = from.address,
            timezone = TimeZone.getDefault().id!!,
            imageFile = file,
        )
}

/*
 * Gathers five views of the live-data fragment binding into one list, in a fixed order, so they
 * can be handled as a group.
 */
package com.quatefen.solarapp.live_data.extensions

import android.view.View
import com.quatefen.solarapp.live_data.databinding.FragmentLiveDataBinding

fun FragmentLiveDataBinding.getContent(): List<View> = listOf(
    plantGenerationCard,
    plantConsumptionCard,
    plantWallboxCard,
    plantStateOfCharge,
    webInverters
)

package com.quatefen.solarapp.android.features.bottom_navigation.home.extensions

import android.view.View
import com.quatefen.solarapp.android.databinding.FragmentHomeBinding

/**
 * Views holding the home screen's plant cards, consumption first.
 */
fun FragmentHomeBinding.getContent(): List<View> = listOf(
    recyclerPlantConsumptionCards,
    recyclerPlantAdditionalCards
)

/*
 * Exposes the home binding's two card recyclers as one list of views.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.extensions

import android.view.View
import com.quatefen.solarapp.android.databinding.FragmentHomeBinding

val FragmentHomeBinding.content: List<View> get() = listOf(
    recyclerPlantConsumptionCards,
    recyclerPlantAdditionalCards
)

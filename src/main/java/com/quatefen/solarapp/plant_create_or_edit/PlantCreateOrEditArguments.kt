/*
 * Packs a PlantCreateOrEditAction into a Bundle under one fixed key, which a receiver reads back
 * using ARG_PLANT_EDIT_ACTION.
 */
package com.quatefen.solarapp.plant_create_or_edit

import android.os.Bundle
import androidx.core.os.bundleOf
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction

object PlantCreateOrEditArguments {
    const val ARG_PLANT_EDIT_ACTION = "arg_plant_edit_action"

    fun buildArguments(
        plantEditAction: PlantCreateOrEditAction
    ): Bundle = bundleOf(ARG_PLANT_EDIT_ACTION to plantEditAction)
}

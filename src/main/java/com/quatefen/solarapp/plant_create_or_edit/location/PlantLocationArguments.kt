/*
 * Packs an optional Address into a Bundle under ARG_ADDRESS, the key PlantLocationViewModel reads
 * from its saved state.
 */
package com.quatefen.solarapp.plant_create_or_edit.location

import android.os.Bundle
import androidx.core.os.bundleOf
import common.model.address.Address

object PlantLocationArguments {

    const val ARG_ADDRESS = "arg_address"

    fun buildArguments(address: Address?): Bundle {
        return bundleOf(
            ARG_ADDRESS to address,
        )
    }
}

/*
 * Lists the add-user form's email input and role picker so they can be handled together.
 */
package com.quatefen.solarapp.plant_users.screens.add

import android.view.View

import com.quatefen.solarapp.plant_users.databinding.FragmentAddPlantUserBinding

val FragmentAddPlantUserBinding.content: List<View>
    get() = listOf(
        textInputAddUserEmail,
        addUserRoleBottomSheet
    )

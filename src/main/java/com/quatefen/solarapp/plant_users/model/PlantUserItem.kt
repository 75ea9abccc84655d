/*
 * Wraps one PlantUser as a FastAdapter list row: createBinding inflates the ItemUserBinding
 * layout, and bindView fills in the name, localized role, email and id, then shows the edit and
 * delete buttons according to the user's flags.
 */
package com.quatefen.solarapp.plant_users.model

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.core.extension.getString
import app.core.extension.getStringId
import com.quatefen.solarapp.plant_users.R
import com.quatefen.solarapp.plant_users.databinding.ItemUserBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import common.model.plant.PlantUser

class PlantUserItem(
    val user: PlantUser
) : AbstractBindingItem<ItemUserBinding>() {

    override val type: Int
        get() = R.id.adapter_user_item_id

    override fun bindView(binding: ItemUserBinding, payloads: List<Any>) {
        binding.textUserFullName.setText(user.fullName)
        binding.textUserRole.setText(binding.getString(user.role.getStringId()))
        binding.textUserEmail.setText(user.emailAddress)
        binding.textUserId.setText("${user.id}")
        // canUpdate and canDelete are compared with true, so a null flag hides the button just as
        // false does.
        binding.buttonUserEdit.visibility =
            if (user.canUpdate == true) VISIBLE
            else GONE
        binding.buttonUserDelete.visibility =
            if (user.canDelete == true) VISIBLE
            else GONE
    }

    /**
     * The layout is inflated with attachToParent false, so the list attaches the row view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ItemUserBinding = ItemUserBinding.inflate(
        inflater, group, false
    )
}

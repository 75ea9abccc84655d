/*
 * Wraps one PlantNotification as a FastAdapter row that inflates its own view binding and fills in
 * the name, frequency text, switch state and button visibility from the notification's fields.
 */
package com.quatefen.solarapp.plant_notifications.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.core.extension.getString
import app.core.extension.stringId
import com.quatefen.solarapp.plant_notifications.R
import com.quatefen.solarapp.plant_notifications.databinding.ItemPlantNotificationBinding
import com.quatefen.solarapp.plant_notifications.extensions.isActive
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import common.model.notifications.PlantNotification

class PlantNotificationItem(val plantNotification: PlantNotification) :
    AbstractBindingItem<ItemPlantNotificationBinding>() {

    /**
     * FastAdapter uses this resource id as the row's view type, so it must differ from other item
     * types shown in the same adapter.
     */
    override val type: Int = R.id.adapter_plant_notification_id

    override fun bindView(binding: ItemPlantNotificationBinding, payloads: List<Any>) {

        with(binding) {
            ipnTextName.text = plantNotification.name
            // When transmissionTime is null, the safe call skips stringId and null is passed to
            // getString.
            ipnTextFrequency.text = getString(plantNotification.transmissionTime?.stringId)
            // A null status shows the switch as off; only ACTIVE turns it on.
            ipnSwitchActive.isChecked = plantNotification.status?.isActive() ?: false

            // The flags are nullable, so only an explicit true shows the controls; null or false
            // hides the switch and the edit button together.
            val visibilityUpdate = if (plantNotification.canUpdate == true) View.VISIBLE else View.GONE
            ipnSwitchActive.visibility = visibilityUpdate
            ipnButtonEdit.visibility = visibilityUpdate

            ipnButtonDelete.visibility =
                if (plantNotification.canDelete == true) View.VISIBLE else View.GONE

        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ItemPlantNotificationBinding {
        // The attach flag is false because RecyclerView attaches the row view itself.
        return ItemPlantNotificationBinding.inflate(inflater, container, false)
    }
}

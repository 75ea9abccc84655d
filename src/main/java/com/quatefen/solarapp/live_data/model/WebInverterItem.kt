/*
 * A list item for one inverter's web interface. It is inflated from its own view binding and shows
 * the inverter's name and reachable address.
 */
package com.quatefen.solarapp.live_data.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatefen.solarapp.live_data.R
import com.quatefen.solarapp.live_data.databinding.ItemWebInverterBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class WebInverterItem(
    val inverterName: String,
    val deviceId: Long,
    val isKsem: Boolean = false,
    val inverterWebAddress: String
) : AbstractBindingItem<ItemWebInverterBinding>() {

    /**
     * All items of this class share one layout, so a single fixed id serves as their view type.
     */
    override val type: Int = R.id.adapter_web_inverter_item_id

    /**
     * Payloads are ignored, so each bind redraws both texts in full; deviceId and isKsem are held
     * but not bound here.
     */
    override fun bindView(binding: ItemWebInverterBinding, payloads: List<Any>) {
        with(binding) {
            name.text = inverterName
            ip.text = inverterWebAddress
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemWebInverterBinding {
        // The view is not attached to parent here because the list attaches it itself.
        return ItemWebInverterBinding.inflate(inflater, parent, false)
    }
}

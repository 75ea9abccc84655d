/*
 * Renders one plant as a row in a FastAdapter list through view binding. bindView fills in the
 * name, address, owner and image from the Plant and tints the background by the selection flag. It
 * then passes the optional loaded data to bindLoadedData, which in turn calls bindBattery.
 * isPlantSelected is the only mutable state, and updateSelectedPlant changes it without rebinding,
 * so the new background appears only when bindView runs again.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import app.core.extension.setVisible
import app.core.extension.visibleIf
import app.core.util.PlantImageLoader

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.LoadedPlantData
import com.quatefen.solarapp.android.databinding.PlantProItemBinding
import com.quatefen.solarapp.android.extension.setImageTintColor
import com.quatefen.solarapp.theme.R as ThemeR
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import common.model.Plant
import common.model.history.BatteryState

/**
 * isLoading defaults to true, so an item built from a Plant alone shows the progress indicator
 * until it is replaced by one built with isLoading false.
 */
class PlantProItem(
    val plant: Plant,
    val isLoading: Boolean = true,
    val loadedPlantData: LoadedPlantData? = null,
    private var isPlantSelected: Boolean = false
): AbstractBindingItem<PlantProItemBinding>() {

    override fun bindView(binding: PlantProItemBinding, payloads: List<Any>) {
        binding.progressPlantLoading.setVisible(isLoading)
        binding.textPlantTitle.text = plant.name
        binding.textPlantAddress.text = plant.address.toAddressString()
        // A plant with no owner gets empty text, so the field is always overwritten when the row
        // is bound.
        binding.textPlantOwner.text = plant.owner?.fullName ?: ""
        PlantImageLoader.load(binding.root.context, plant.imageUrl, binding.imagePlant)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                if (isPlantSelected) ThemeR.color.plantSelected else ThemeR.color.white
            )
        )
        bindLoadedData(binding)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PlantProItemBinding {
        return PlantProItemBinding.inflate(inflater, parent, false)
    }

    private fun bindBattery(binding: PlantProItemBinding) {
        val batteryState = loadedPlantData?.batteryState
        // Only Installed gets the battery tint; null data, NotSupported and any other state fall
        // back to grey.
        val color = if (batteryState == BatteryState.Installed)
            ThemeR.color.battery
        else
            ThemeR.color.grey

        binding.imagePlantBattery.setImageTintColor(color)
        // The icon is hidden while data is null or when the state is NotSupported, so the grey
        // tint is seen only for other non-Installed states.
        binding.imagePlantBattery.visibleIf {
            loadedPlantData != null && loadedPlantData.batteryState != BatteryState.NotSupported
        }
    }

    private fun bindLoadedData(binding: PlantProItemBinding) {
        binding.textPlantInstalledPower.text = loadedPlantData?.installedPower ?: ""
        binding.textPlantInvertersCount.text = loadedPlantData?.invertersCount?.toString() ?: ""
        // With invertersCount 0 the text is set to "0" but the view is hidden; with 3 it shows
        // "3".
        binding.textPlantInvertersCount.visibleIf {
            loadedPlantData != null && loadedPlantData.invertersCount > 0
        }

        bindBattery(binding)
    }

    /**
     * FastAdapter uses this fixed id to tell this item's view type apart from others in the same
     * list.
     */
    override val type: Int get() {
        return R.id.adapter_plant_pro_item_id;
    }

    fun updateSelectedPlant(selectedPlantId: String) {
        // With selectedPlantId "a", the item for plant "a" becomes selected and any other item is
        // cleared, including one that was selected before.
        isPlantSelected = (plant.id == selectedPlantId)
    }
}

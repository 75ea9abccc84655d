/*
 * A ConstraintLayout that inflates the drawer layout into itself and exposes setters for the user
 * email, plant image, plenticoins and the plant list. It also offers click hooks that forward taps
 * to lambdas supplied by the caller. Several setters return the drawer itself so calls can be
 * chained. setAppVersion uses the view lists from the binding extensions to switch which children
 * are shown, and it relabels the version switch button.
 */
package com.quatefen.solarapp.navigation_drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppVersion
import app.core.extension.setVisible
import app.core.extension.visibleIf
import app.core.util.PlantImageLoader
import com.quatefen.solarapp.navigation_drawer.databinding.NavigationDrawerBinding
import com.quatefen.solarapp.navigation_drawer.extensions.getContent
import com.quatefen.solarapp.navigation_drawer.extensions.getContentPro
import common.model.Plant
import common.model.plenticoins.Plenticoins

class NavigationDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(
    context,
    attrs
) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * drawer directly.
     */
    private val binding = NavigationDrawerBinding.inflate(LayoutInflater.from(context), this, true)

    fun enableAppVersionSwitch(visible: Boolean) {
        binding.buttonVersionSwitch.setVisible(visible)
    }

    val plantsListView
        get() = binding.plantsList

    fun onAppSettingsClicked(action: () -> Unit) = binding.buttonSettings.setOnClickListener { action.invoke() }.let { this }

    /**
     * The same action goes both to the plants list view and to the pro add button, so either add
     * entry triggers identical behaviour whichever version is shown.
     */
    fun onAddPlantClicked(action: () -> Unit) = plantsListView.run {
        onAddPlantClicked(action)
        binding.proButtonAddPlant.setOnClickListener { action.invoke() }
        this@NavigationDrawer
    }
    fun onEditUserClicked(action: () -> Unit) = binding.buttonEdit.setOnClickListener { action.invoke() }.let { this }

    fun onAppVersionSwitch(action: () -> Unit) = binding.buttonVersionSwitch.setOnClickListener { action.invoke() }.let { this }

    fun setAppVersion(appVersion: AppVersion) = binding.run {
        // Each view's visibility follows whether the given version matches its group. A version
        // other than Standard or Pro matches neither group and leaves the switch label unchanged.
        getContentPro().forEach { it.visibleIf { appVersion == AppVersion.Pro } }
        getContent().forEach { it.visibleIf { appVersion == AppVersion.Standard } }
        when (appVersion) {
            // The label names the version the user would switch to, which is the opposite of the
            // current one.
            AppVersion.Standard -> buttonVersionSwitch.setText(app.core.R.string.button_version_switch_pro)
            AppVersion.Pro -> buttonVersionSwitch.setText(app.core.R.string.button_version_switch_standard)
            else -> {}
        }
        this@NavigationDrawer
    }

    fun updateUser(email: String) = binding.textUserEmail.setText(email).let { this }

    fun updatePlantImage(plant: Plant) = PlantImageLoader.load(context, plant.imageUrl, binding.imagePlant)

    /**
     * A null plenticoins shows as "0". A value of 12 shows as the string "12".
     */
    fun updatePlenticoins(plenticoins: Plenticoins?): NavigationDrawer = binding.plenticoinsView.setValue((plenticoins?.value ?: 0).toString()).run { this@NavigationDrawer }

    fun setPlenticoinsTouchCallback(touchCallback: () -> Unit) {
        binding.plenticoinsView.setOnClickListener { touchCallback.invoke() }
    }

    /**
     * setAppVersion also sets this button's visibility, so whichever of the two calls runs later
     * decides it.
     */
    fun updateCanCreatePlant(canCreate: Boolean) = binding.proButtonAddPlant.setVisible(canCreate)

    fun setPlenticoinsIsVisible(visible: Boolean) {
        binding.plenticoinsView.setVisible(visible)
    }
}

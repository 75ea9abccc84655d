/*
 * Shows three order buttons (smart warranty, battery code, warranty extension) and, once one is
 * chosen, a child inverter list whose submit action asks the view model for an order URL and opens
 * it in a web page fragment. The view model is built in onCreate, and its inverters live data
 * feeds either the list or the error view. The list holds the selected plant's inverters, or
 * switches to QR scanning when no plant is selected. Swipe-to-refresh is enabled only on the plant
 * path, and a type passed to newInstance preselects a button when the view is created.
 */
package com.quatefen.solarapp.android.view.menu.pro

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.core.extension.setVisible
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.IconButtonsAdapter
import com.quatefen.solarapp.android.databinding.FragmentProShopBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.ToolbarProFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.view.WebPageFragment
import com.quatefen.solarapp.android.vm.WebPageData
import com.quatefen.solarapp.android.vm.pro.ShopProAVM
import com.quatefen.solarapp.android.widget.IconButtonData
import com.quatefen.solarapp.android.widget.IconButtonState
import com.quatefen.solarapp.android.widget.IconButtonType
import com.quatefen.solarapp.android.widget.InvertersListFragment
import common.model.InvertersListItem
import common.model.Plant
import common.model.SnInverter

class ShopFragment : ToolbarProFragment(), DataErrorView {

    private lateinit var binding: FragmentProShopBinding
    private lateinit var invertersFragment: InvertersListFragment
    private lateinit var vm: ShopProAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always builds ShopProAVM from the app, so the
        // unchecked cast only works for this one view model class.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                return ShopProAVM(getApp()) as U
            }
        })[ShopProAVM::class.java].also {
            observeUiEvents(it)
        }

        // A success puts the inverters into the list and restores the content; an error hides the
        // list and buttons behind the error view.
        vm.inverters.observe(this, Observer {
            when (it) {
                is DataResponse.Success -> showData(it.value)
                is DataResponse.Error -> showError(it.error)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProShopBinding.inflate(inflater, container, false)

        // The list is a child fragment found by its holder id, so the cast throws if that holder
        // contains anything else. Refresh starts disabled and stays so until loadInverters turns
        // it on.
        invertersFragment = childFragmentManager.findFragmentById(R.id.inverters_holder) as InvertersListFragment
        binding.swipeRefresh.isEnabled = false

        binding.buttons.adapter = buttonsAdapter
        // With three buttons, both 3 and 4 columns keep them on a single row.
        val columns = if (LocalConfig.isTablet(requireContext())) 4 else 3
        binding.buttons.layoutManager = GridLayoutManager(requireContext(), columns)

        val type = initialType
        if (type != null) {
            setType(type)
        } else {
            // With no preset type the list stays hidden until a button is tapped, and nothing is
            // loaded before then.
            invertersFragment.setVisible(false)
        }
        return binding.root
    }

    private fun setType(type: IconButtonType) {
        buttonsAdapter.setSelected(type)
        openTypeSelection(type)
    }

    /**
     * Each supported type sets its own submit label and boolean flag, with false for smart
     * warranty and true for the other two. Any other type throws. Only the first call, when the
     * list becomes visible, triggers load(). Later switches only replace the submit action and
     * keep the loaded list.
     */
    private fun openTypeSelection(type: IconButtonType) {
        val selectionCallback = { selection: List<InvertersListItem> -> doOrder(type, selection) }

        when (type) {
            IconButtonType.SmartWarranty -> invertersFragment.setSubmitAction(R.string.order_smart_warranty, false, selectionCallback)
            IconButtonType.BatteryCode -> invertersFragment.setSubmitAction(R.string.order_battery_code, true, selectionCallback)
            IconButtonType.ExtendWarranty -> invertersFragment.setSubmitAction(R.string.extend_warranty, true, selectionCallback)
            else -> throw Exception("Not supported type")
        }

        if (!invertersFragment.isVisible) {
            invertersFragment.setVisible(true)
            load()
        }
    }

    /**
     * Smart warranty sends the whole selection to the view model. Battery code and warranty
     * extension use only the first selected inverter. An empty selection shows an info dialog
     * instead of navigating.
     */
    private fun doOrder(type: IconButtonType, inverters: List<InvertersListItem>) {
        if (inverters.isNotEmpty()) {
            when (type) {
                IconButtonType.SmartWarranty -> openWeb(R.string.smart_warranty, vm.getSmartWarrantyUrl(inverters))
                IconButtonType.BatteryCode -> openWeb(R.string.unlock_battery, vm.getEnableBatteryUrl(inverters.first()))
                IconButtonType.ExtendWarranty -> openWeb(R.string.extend_warranty, vm.getExtendWarrantyUrl(inverters.first()))
                else -> showMessage(R.string.unknown_error)
            }
        } else {
            showInfoDialog(R.string.select_at_least_one_inverter)
        }
    }

    private fun load() {
        // No selected plant means there is nothing to list, so the list falls back to QR scanning.
        val plant = selectedPlant
        if (plant != null) {
            loadInverters(plant)
        } else {
            loadQrScan()
        }
    }

    private fun loadInverters(plant: Plant) {
        vm.loadInverters(plant.id)
        enableInvertersRefresh(true)
    }

    private fun loadQrScan() {
        invertersFragment.setQrScan()
        enableInvertersRefresh(false)
    }

    private fun enableInvertersRefresh(enable: Boolean) {
        if (enable) {
            binding.swipeRefresh.isEnabled = true
            // selectedPlant is read again on every pull, so a refresh reloads the current plant.
            // If no plant is selected by then, nothing reloads.
            binding.swipeRefresh.setCallback {
                selectedPlant?.let { plant -> vm.loadInverters(plant.id) }
            }
        } else {
            binding.swipeRefresh.isEnabled = false
            binding.swipeRefresh.setOnRefreshListener(null)
        }
    }

    override fun getToolbarState(): ToolbarState {
        return ToolbarState(getString(R.string.menu_pro_shop), withMenu = true)
    }

    /**
     * A user change shows the content and switches to QR scanning, which also turns refresh off.
     */
    override fun onUserSelected() {
        showContent()
        loadQrScan()
    }

    override fun onPlantsLoaded(plants: List<Plant>) {}

    override fun onReload(plant: Plant) {}

    /**
     * A plant change reloads only when the list is already shown. Otherwise loading waits for the
     * first type selection.
     */
    override fun onPlantChanged(plant: Plant) {
        if (invertersFragment.isVisible) {
            loadInverters(plant)
        }
    }

    private fun showData(inverters: List<SnInverter>) {
        invertersFragment.setInvertersSelection(inverters)
        showContent()
    }

    private fun showContent() {
        invertersFragment.setVisible(true)
        binding.buttons.setVisible(true)
        binding.errorView.hide()
    }

    override fun showError(error: DataError) {
        invertersFragment.setVisible(false)
        binding.buttons.setVisible(false)
        binding.errorView.show(error)
    }

    private fun openWeb(title: Int, url: String) {
        val pageData = WebPageData.Url(title, url)
        Log.v("WEIRD", pageData.url)
        openFragment(WebPageFragment.newInstance(pageData), R.id.container, false)
    }

    /**
     * Yields null if there are no arguments or the stored value is not an IconButtonType.
     */
    private val initialType get() = arguments?.getSerializable(TYPE) as? IconButtonType

    private val buttons = listOf(
        IconButtonData.smartWarrantyButton(IconButtonState.Active),
        IconButtonData.unlockBatteryButton(IconButtonState.Active),
        IconButtonData.extendWarrantyButton(IconButtonState.Active)
    )

    /**
     * A tap goes straight to openTypeSelection. Unlike setType, it does not call setSelected here.
     */
    private val buttonsAdapter = IconButtonsAdapter(buttons, true) {
        openTypeSelection(it)
    }

    companion object {

        private const val TYPE = "type"

        /**
         * The type is stored under TYPE so that initialType can read it back in onCreateView.
         */
        fun newInstance(type: IconButtonType): ShopFragment {
            return ShopFragment().apply {
                arguments = Bundle().also {
                    it.putSerializable(TYPE, type)
                }
            }
        }
    }

    private val TAG = ShopFragment::class.java.simpleName
}

/*
 * Shows the pro home screen: a grid of quick-navigation icon buttons, a banner and a toolbar, and
 * has a view model load data for the user's plants. The view model is created in onCreate, and its
 * activeEvents stream sets the badge count on the Events button. onCreateView inflates the layout,
 * wires the grid and swipe-to-refresh, and, once the base class reports its initial load complete,
 * either loads data for the known plants or asks for the plants to be reloaded. onPlantsLoaded and
 * the refresh path both end in vm.loadData. onCreate must run before onViewCreated, because the
 * latter reads vm.
 */
package com.quatefen.solarapp.android.view.menu.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.Utils

import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.IconButtonsAdapter
import com.quatefen.solarapp.android.databinding.FragmentProHomeBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarProFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.vm.pro.HomeDetails
import com.quatefen.solarapp.android.vm.pro.HomeProAVM
import com.quatefen.solarapp.android.widget.IconButtonData
import com.quatefen.solarapp.android.widget.IconButtonState
import com.quatefen.solarapp.android.widget.IconButtonType

import common.model.Plant

import org.joda.time.DateTime

class HomeFragment : ToolbarProFragment(), DataErrorView {

    private lateinit var binding: FragmentProHomeBinding
    private lateinit var vm: HomeProAVM
    /**
     * All five buttons start Active, and the adapter gets this same list, so this order is the
     * order of the grid.
     */
    private val buttons = listOf(
        IconButtonData.smartWarrantyButton(IconButtonState.Active),
        IconButtonData.unlockBatteryButton(IconButtonState.Active),
        IconButtonData.extendWarrantyButton(IconButtonState.Active),
        IconButtonData.eventsButton(IconButtonState.Active),
        IconButtonData.serviceButton(IconButtonState.Active),
    )
    /**
     * Built when the fragment is constructed, before any binding exists; the click callback
     * receives the tapped button's type.
     */
    private val buttonsAdapter = IconButtonsAdapter(buttons) {
        handleQuickNavigationClick(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A custom factory is needed because HomeProAVM takes the app in its constructor; the
        // provider scopes the instance to this fragment.
        val model = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return HomeProAVM(getApp()) as U
            }
        })[HomeProAVM::class.java]
        observeUiEvents(model)
        vm = model
        // The fragment itself is the lifecycle owner here, not the view's, so this single observer
        // outlives view recreation. Success shows the value as the Events count, Error clears it
        // with null, and any other response leaves the count as it was.
        vm.activeEvents.observe(this, Observer {
            if (it is DataResponse.Success) {
                buttonsAdapter.setCount(IconButtonType.Events, it.value)
            } else if (it is DataResponse.Error) {
                buttonsAdapter.setCount(IconButtonType.Events, null)
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_home, container, false)
        setupButtonsGrid()
        binding.swipeRefresh.setCallback {
            loadData()
        }
        selectUser()
        // Before the initial load completes, nothing is requested from here.
        if (isInitialLoadCompleted()) {
            if (isPlantsLoaded()) {
                loadData()
            } else {
                reloadPlants()
            }
        }

        return binding.root
    }

    /**
     * SmartWarranty, ExtendWarranty and BatteryCode all open ShopFragment with the tapped type;
     * Service and Events open their own screens; any other type does nothing.
     */
    private fun handleQuickNavigationClick(type: IconButtonType) {
        when (type) {
            IconButtonType.SmartWarranty -> addFragmentToMainNavigation(ShopFragment.newInstance(type), R.id.shop)
            IconButtonType.ExtendWarranty -> addFragmentToMainNavigation(ShopFragment.newInstance(type), R.id.shop)
            IconButtonType.BatteryCode -> addFragmentToMainNavigation(ShopFragment.newInstance(type), R.id.shop)
            IconButtonType.Service -> addFragmentToMainNavigation(ServiceFragment.newInstance(), R.id.service)
            IconButtonType.Events -> addFragmentToMainNavigation(PlantListFragment.newInstance(), R.id.list)
            else -> {
                // ignored
            }
        }
    }

    /**
     * Used by swipe-to-refresh; with no plants loaded yet it falls back to reloading them instead
     * of passing an empty list.
     */
    private fun loadData() {
        if (isPlantsLoaded()) {
            loadData(getAllPlants())
        } else {
            reloadPlants()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on vm from onCreate and binding from onCreateView, both lateinit, which would
        // throw if not yet set.
        vm.logoHandler.loadBanner(binding.banner)
    }

    private fun setupButtonsGrid() {
        binding.buttons.adapter = buttonsAdapter
        // Tablets use four columns and phones three, so the five buttons lay out as 4+1 or 3+2.
        if (LocalConfig.isTablet(requireContext())) {
            binding.buttons.layoutManager = GridLayoutManager(requireContext(), 4)
        } else {
            binding.buttons.layoutManager = GridLayoutManager(requireContext(), 3)
        }
    }

    override fun getToolbarState(): ToolbarState {
        // The date-time shown is formatted at the moment this method is called.
        return ToolbarState(
            getString(R.string.menu_pro_home),
            Utils.getFormattedDateTime(DateTime.now()),
            true,
            false,
            RightToolbarButton.VersionSwitch,
        )
    }

    override fun onPlantChanged(plant: Plant) {
    }

    override fun onUserSelected() {
    }

    override fun onPlantsLoaded(plants: List<Plant>) {
        loadData(plants)
    }

    /**
     * The one place plants reach the view model, shared by refresh, the initial load and
     * onPlantsLoaded.
     */
    private fun loadData(plants: List<Plant>) {
        vm.loadData(plants)
    }

    private fun setDetails(homeDetails: HomeDetails) {
    }

    override fun onReload(plant: Plant) {
    }

    override fun showError(error: DataError) {
    }

}

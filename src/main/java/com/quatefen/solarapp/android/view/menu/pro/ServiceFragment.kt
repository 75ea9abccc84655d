/*
 * Shows the selected plant's inverters so the user can pick some and open an email for a service
 * case. When no plant is selected, it shows a QR-scan view instead. onCreate builds the view model
 * and subscribes to its inverter list: a success fills the child list fragment, and an error shows
 * the error view. The plant callbacks, loadUi, loadQrScan and the refresh toggling all use the
 * binding and child fragment set up in onCreateView, so they need that method to have run first.
 */
package com.quatefen.solarapp.android.view.menu.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.error
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.data.getNetworkError
import com.quatefen.solarapp.android.databinding.FragmentServiceBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.ToolbarProFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.vm.pro.ServiceAVM
import com.quatefen.solarapp.android.widget.InvertersListFragment
import common.model.InvertersListItem
import common.model.Plant
import common.model.SnInverter

/**
 * Use the [ServiceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ServiceFragment : ToolbarProFragment(), DataErrorView {

    private lateinit var binding: FragmentServiceBinding
    private lateinit var vm: ServiceAVM
    private lateinit var invertersFragment: InvertersListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The anonymous factory passes the application to ServiceAVM's constructor. The unchecked
        // cast holds because this provider is only asked for ServiceAVM.
        vm = ViewModelProviders.of(this,
                object : ViewModelProvider.Factory {
                    override fun <U : ViewModel> create(modelClass: Class<U>): U {
                        return ServiceAVM(getApp()) as U
                    }
                })[ServiceAVM::class.java]
                .also {
                    observeUiEvents(it)
                }

        // The fragment itself, not its view, is the lifecycle owner here. Responses that are
        // neither Success nor Error change nothing on screen.
        vm.inverters.observe(this, { response ->
            if (response is DataResponse.Success) {
                showData(response.value)
            } else if (response is DataResponse.Error) {
                showError(response.error)
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentServiceBinding.inflate(inflater, container, false)
        invertersFragment = childFragmentManager.findFragmentById(R.id.inverters) as InvertersListFragment
        // Pressing submit passes the chosen list items to doService, which checks that the
        // selection is not empty.
        invertersFragment.setSubmitAction(R.string.open_service_case, false) { inverters -> doService(inverters) }
        // Refresh starts disabled. loadUi enables it only when a plant is selected, through
        // loadInverters.
        binding.swipeRefresh.isEnabled = false
        loadUi()
        return binding.root
    }

    override fun onUserSelected() {
        // If plants have not been loaded, the user gets a network error instead of the scan view.
        if (isPlantsLoaded()) {
            loadQrScan()
        } else {
            showError(getNetworkError())
        }
    }

    override fun getToolbarState(): ToolbarState {
        return ToolbarState(getString(R.string.menu_pro_service), drawable = true)
    }

    override fun onPlantChanged(plant: Plant) {
        loadInverters(plant)
    }

    override fun onPlantsLoaded(plants: List<Plant>) {
        loadUi()
    }

    private fun loadUi() {
        val plant = getSelectedPlant()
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
        showContent()
        invertersFragment.setQrScan()
        enableInvertersRefresh(false)
    }

    /**
     * When enabled, the callback reads the selected plant at the moment of the refresh, so a
     * refresh with no plant selected does nothing. Disabling also removes the listener.
     */
    private fun enableInvertersRefresh(enable: Boolean) {
        if (enable) {
            binding.swipeRefresh.isEnabled = true
            binding.swipeRefresh.setCallback {
                getSelectedPlant()?.also {
                    vm.loadInverters(it.id)
                }
            }
        } else {
            binding.swipeRefresh.isEnabled = false
            binding.swipeRefresh.setOnRefreshListener(null)
        }
    }

    /**
     * Left empty, so a reload request for a plant has no effect on this screen.
     */
    override fun onReload(plant: Plant) {
    }

    private fun showData(inverters: List<SnInverter>) {
        invertersFragment.setInvertersSelection(inverters)
        showContent()
    }

    private fun showContent() {
        invertersFragment.setVisible(true)
        binding.errorView.hide()
    }

    /**
     * Hides the list so only the error view is visible. showContent undoes both steps.
     */
    override fun showError(error: DataError) {
        invertersFragment.setVisible(false)
        binding.errorView.show(error)
    }

    private fun doService(inverters: List<InvertersListItem>) {
        // An empty selection shows a hint dialog and never builds an email.
        if (inverters.isNotEmpty()) {
            try {
                startActivity(vm.getEmailIntent(vm.getTextFromInverters(inverters)))
            } catch (ex: Exception) {
                error(ex)
                showInfoDialog(R.string.no_email_app)
            }
        } else {
            showInfoDialog(R.string.select_at_least_one_inverter)
        }
    }

    companion object {

        fun newInstance(): ServiceFragment {
            return ServiceFragment()
        }
    }

}

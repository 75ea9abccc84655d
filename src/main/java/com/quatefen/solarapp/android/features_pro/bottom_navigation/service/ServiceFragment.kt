/*
 * Shows the inverters of the selected plant and lets the user pick some of them to open a service
 * case by email. The selected-plant flow from plantsViewModel drives loadUi. With a plant,
 * serviceViewModel loads its inverters, and the inverters LiveData then calls showData or
 * showError. Without a plant, the child InvertersListFragment switches to QR scanning. The child
 * list, the error view and pull-to-refresh are toggled together, so content and error are never
 * visible at once.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.service

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import app.core.extension.FlowObserver
import app.core.extension.error
import app.core.extension.visibleIf
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import app.core.widget.IconButtonType

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentServiceBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features_pro.inverters_list.InvertersListFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel

import common.model.InvertersListItem
import common.model.Plant
import common.model.SnInverter

import kotlinx.coroutines.flow.onEach

class ServiceFragment : ToolbarProFragment(R.layout.fragment_service), DataErrorView {
    companion object {
        fun newInstance() = ServiceFragment()
    }

    private val binding: FragmentServiceBinding by viewBinding(FragmentServiceBinding::bind)
    private val serviceViewModel: ServiceAVM by quatefenViewModels()
    private val plantsViewModel: PlantsViewModel by quatefenViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    /**
     * Assigned in setupViews from the child fragment manager; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invertersFragment: InvertersListFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupViews()
        // Runs after setupViews because the observers can fire at once and call into
        // invertersFragment.
        setupObservers()
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.CustomTitle(StringResource.Resource(app.core.R.string.menu_pro_service)))
    }

    private fun setupViews() {
        // The cast throws if no InvertersListFragment sits under R.id.inverters in the layout.
        invertersFragment =
            childFragmentManager.findFragmentById(R.id.inverters) as InvertersListFragment
        // The list's submit button passes the user's chosen items to doService.
        invertersFragment.setSubmitAction(
            requireContext().getString(app.core.R.string.open_service_case),
            false,
            IconButtonType.Service,
            ::doService
        )

        // Pull-to-refresh stays off until a plant's inverters are loaded, in
        // enableInvertersRefresh.
        binding.swipeRefresh.isEnabled = false
    }

    private fun doService(inverters: List<InvertersListItem>) {
        // An empty selection shows a prompt instead of building the email.
        if (inverters.isNotEmpty()) {
            try {
                startActivity(serviceViewModel.getEmailIntent(serviceViewModel.getTextFromInverters(inverters)))
            } catch (e: Exception) {
                error(e)
                showInfoDialog(app.core.R.string.no_email_app)
            }
        } else {
            showInfoDialog(app.core.R.string.select_at_least_one_inverter)
        }
    }


    private fun setupObservers() {
        with(serviceViewModel) {
            // Only Success and Error states are handled here; the loading indicator is driven
            // separately by loadingEvent.
            inverters.observe(viewLifecycleOwner, Observer { response ->
                if (response is DataResponse.Success) {
                    showData(response.value)
                } else if (response is DataResponse.Error) {
                    showError(response.error)
                }
            })
            FlowObserver(viewLifecycleOwner, loadingEvent.onEach {
                binding.serviceLoadingView.visibleIf { it.isLoading }
            })
        }

        // Every emission reloads the screen, so switching plants refetches inverters and a null
        // plant switches to QR mode.
        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach {
            loadUi(it)
        })
    }

    private fun loadUi(plant: Plant?) {
        if (plant != null) {
            loadInverters(plant)
        } else {
            // no plant selected, fall back to the QR scan
            loadQrScan()
        }
    }

    private fun loadInverters(plant: Plant) {
        serviceViewModel.loadInverters(plant.id)
        enableInvertersRefresh(true)
    }

    private fun loadQrScan() {
        showContent()
        invertersFragment.setQrScan()
        enableInvertersRefresh(false)
    }

    /**
     * Hides the list while the error view is shown; showContent reverses both.
     */
    override fun showError(error: DataError) {
        invertersFragment.setVisible(false)
        binding.errorView.show(error)
    }

    /**
     * Any user selection switches to QR scan mode and turns refresh off.
     */
    override fun onUserSelected() {
        loadQrScan()
    }

    private fun enableInvertersRefresh(enable: Boolean) {
        if (enable) {
            binding.swipeRefresh.apply {
                isEnabled = true
                setCallback {
                    // Refresh reloads for the current selectedPlant; when it is null, no load
                    // starts.
                    selectedPlant?.let { plant ->
                        serviceViewModel.loadInverters(plant.id)
                    }
                }
            }
        } else {
            binding.swipeRefresh.apply {
                isEnabled = false
                // Clearing the listener ensures a leftover callback cannot trigger a reload while
                // in QR mode.
                setOnRefreshListener(null)
            }
        }
    }

    private fun showData(inverters: List<SnInverter>) {
        // Fresh data replaces the list's selection before the content is made visible and the
        // error hidden.
        invertersFragment.setInvertersSelection(inverters)
        showContent()
    }

    private fun showContent() {
        invertersFragment.setVisible(true)
        binding.errorView.hide()
    }
}

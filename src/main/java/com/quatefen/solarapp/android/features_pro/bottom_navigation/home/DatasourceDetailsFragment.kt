/*
 * Shows the details of one data source, picked by a device ID, and restores the earlier toolbar
 * title when the user leaves. newInstance puts the ID into the arguments. onViewCreated sets the
 * toolbar title, starts collecting the view model's state and asks the view model to load that ID.
 * Each Success state refills the labels and resets the button visibility and click handlers.
 * setupToolbar saves the title it replaces, both at view creation and at every resume, and onPause
 * puts that saved title back.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.fragment.app.Fragment
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.core.R
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.showMessage
import app.core.extension.textColor
import app.core.extension.visibleIf
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import app.core.webview.FullScreenWebviewFragment
import app.core.webview.WebViewData
import app.core.widget.ShopActionType

import com.quatefen.solarapp.android.databinding.FragmentDatasourceDetailsBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.PlantDetailsFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver
import com.quatefen.solarapp.android.main.MainProActivity
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel

import common.model.Plant
import common.model.ScannedInverter
import common.model.datasource.DataSource
import common.restApi.device.DeviceStatus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DatasourceDetailsFragment :
    Hilt_DatasourceDetailsFragment(com.quatefen.solarapp.android.R.layout.fragment_datasource_details) {
    /**
     * Bound to the fragment's view, so it can only be used between view creation and view
     * destruction.
     */
    private val binding by viewBinding { FragmentDatasourceDetailsBinding.bind(it) }

    @Inject
    lateinit var customTabIntentBuilder: CustomTabIntentBuilder

    @Inject
    lateinit var shopActionToUrlResolver: ShopActionToUrlResolver

    private val datasourceDetailsViewModel by viewModels<DatasourceDetailsViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    private val plantsViewModel by quatefenViewModels<PlantsViewModel>()

    /**
     * Title that was showing before this screen set its own. It stays null until setupToolbar sees
     * a title other than the device-details one.
     */
    private var previousScreenTitle: ToolbarStateTitle? = null

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it comes back,
            // so the UI is never updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                datasourceDetailsViewModel.datasource.collect { details ->
                    when (details) {
                        is DatasourceDetails.Loading -> {
                            // Do nothing
                        }

                        is DatasourceDetails.Success -> {
                            updateDataSource(
                                dataSource = details.datasource,
                                plant = details.plant,
                                isReachable = details.isReachable
                            )
                        }

                        is DatasourceDetails.Failure -> {
                            // Only a message is shown; views filled by an earlier Success keep
                            // their values.
                            showMessage(R.string.no_devices_found)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupToolbar() {
        val title = StringResource.Resource(id = app.core.R.string.device_details)

        // setupToolbar runs in onViewCreated and again in every onResume. Without this check, the
        // second call would save the device-details title itself, and onPause would then restore
        // that title instead of the earlier screen's title.
        previousScreenTitle = if (toolbarViewModel.toolbarState.value.title
            != ToolbarStateTitle.CustomTitle(title)
        ) {
            toolbarViewModel.toolbarState.value.title
        } else {
            previousScreenTitle
        }

        toolbarViewModel.setToolbarState(
            title = ToolbarStateTitle.CustomTitle(title),
        )
    }

    /**
     * Called again for every Success. Each click listener is replaced, so it captures the latest
     * dataSource and plant.
     */
    private fun updateDataSource(
        dataSource: DataSource,
        plant: Plant?,
        isReachable: Boolean
    ) = with(binding) {
        // A null or empty plant name hides both the plant label and the go-to-plant button.
        val isPlantAvailable = !dataSource.plantName.isNullOrEmpty()

        textViewDatasourceTitle.text = dataSource.name
        textViewDatasourceDeviceId.text = dataSource.getQuatefenDeviceId()?.fullId
        // Each label fills the placeholder in its string resource. A missing value becomes "", so
        // the label still shows with an empty value.
        textViewDatasourcePlantName.text = requireContext()
            .getString(app.core.R.string.plant)
            .format(dataSource.plantName)
        textViewDatasourcePlantName.visibleIf { isPlantAvailable }
        textViewDatasourceLastContact.text = requireContext()
            .getString(app.core.R.string.last_contact)
            .format(dataSource.lastContact?.formattedDateTime() ?: "")
        textViewDatasourceSoftwareVersion.text = requireContext()
            .getString(app.core.R.string.fw_version)
            .format(dataSource.getSoftwareVersion()?.version ?: "")

        textViewDatasourceIpAddress.text = requireContext()
            .getString(app.core.R.string.ip_address)
            .format(dataSource.getDeviceLocalIp()?.ip ?: "")

        // Opens the device's local IP in a full-screen web view, with the data source name passed
        // along.
        buttonDatasourceWebserver.setOnClickListener {
            val webViewData = WebViewData(
                dataSource.getDeviceLocalIp()?.ip.toString(),
                null,
                dataSource.name,
            )

            navigateWithSlideInAnimation(
                FullScreenWebviewFragment.newInstance(webViewData)
            )
        }
        // Unreachable devices get a disabled, hidden button. The tint is blue when reachable and
        // grey otherwise.
        buttonDatasourceWebserver.isEnabled = isReachable
        buttonDatasourceWebserver.visibleIf { isReachable }
        buttonDatasourceWebserver.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(), if (isReachable) {
                    com.quatefen.solarapp.theme.R.color.blue
                } else {
                    com.quatefen.solarapp.theme.R.color.grey
                }
            )
        )

        // Shown only when the support flag is exactly true. A null result or a null flag both hide
        // the label.
        textViewDatasourceBattery.visibleIf {
            dataSource.isBatterySupported()?.isSupported == true
        }

        // Only ACTIVE counts as active. Every other status shows the inactive text in red.
        when (dataSource.status) {
            DeviceStatus.ACTIVE -> {
                textViewDatasourceStatus.text = textViewDatasourceStatus.context
                    .getString(app.core.R.string.status_active)
                textViewDatasourceStatus.textColor(
                    resId = com.quatefen.solarapp.theme.R.color.battery,
                )
            }

            else -> {
                textViewDatasourceStatus.text = textViewDatasourceStatus.context
                    .getString(app.core.R.string.status_inactive)
                textViewDatasourceStatus.textColor(
                    resId = com.google.android.libraries.places.R.color.quantum_googred,
                )
            }
        }

        // Switch to the list tab and select the plant before adding its details fragment. With no
        // plant, the button is hidden.
        buttonDatasourceGoToPlant.setOnClickListener {
            (requireActivity() as MainProActivity).openTab(app.core.R.id.list)
            // The plant may be null here, and the ID below then falls back to 0. The visibility
            // rule further down hides the button in that case.
            plantsViewModel.onPlantSelected(plant)
            (activity as ToolbarActivity).addFragmentToMenu(
                fragment = PlantDetailsFragment.newInstance((plant?.id ?: 0).toString()),
                addToBackStack = true
            )
        }
        // Both conditions are needed: a plant name on the data source and a loaded Plant object.
        buttonDatasourceGoToPlant.visibleIf { isPlantAvailable && plant != null }

        buttonShop.setOnClickListener {
            // Builds a device shop URL from the device's serial number, wrapped as a
            // ScannedInverter, and opens it in a custom tab.
            customTabIntentBuilder.build().launchUrl(
                requireContext(),
                shopActionToUrlResolver.resolve(
                    shopActionType = ShopActionType.Device,
                    data = listOf(
                        ScannedInverter(dataSource.getQuatefenDeviceId()?.serialNumber.toString())
                    )
                ).toUri()
            )
        }
    }

    /**
     * The saved title goes back before super.onPause. Any screen shown after this one therefore
     * starts from the earlier title, and onResume sets the device title again.
     */
    override fun onPause() {
        previousScreenTitle?.let { title ->
            toolbarViewModel.setToolbarState(
                title = title,
            )
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupObservers()

        // A missing argument gives an empty ID, which is passed to the view model unchanged.
        val deviceId = arguments?.getString(DEVICE_ID).orEmpty()
        datasourceDetailsViewModel.getDataSource(deviceId)
        with(binding) {
            // The three analysis buttons in the layout are always hidden on this screen.
            buttonDcStringAnalyse.isVisible = false
            buttonAcPhaseAnalyse.isVisible = false
            buttonBatteryAnalyse.isVisible = false
        }
    }

    companion object {
        private const val DEVICE_ID = "device_id"

        /**
         * Stores the ID in the fragment arguments, which the framework restores when the fragment
         * is recreated, so onViewCreated can read it back under DEVICE_ID.
         */
        fun newInstance(deviceId: String) =
            DatasourceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(DEVICE_ID, deviceId)
                }
            }
    }
}

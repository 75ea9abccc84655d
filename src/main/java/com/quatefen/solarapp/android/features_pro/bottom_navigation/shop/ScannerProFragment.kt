/*
 * Hosts an InvertersListFragment child and sets it up as a code scanner or an inverter picker,
 * depending on an IconButtonType read from the arguments. onViewCreated reads that type, then sets
 * the toolbar title, the child list and the observers, in that order. A plant selection loads
 * inverters through ShopProAVM, whose result swaps the list for an error view or back. Submitting
 * either posts scanned card codes to the activity's plenticoins view model, whose result opens a
 * summary dialog, or opens a shop URL in a custom tab. invertersFragment is lateinit and set in
 * setupViews, so every observer and callback that reads it needs setupViews to run first.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.core.ScannerType
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getTranslation
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import app.core.widget.IconButtonType
import app.core.widget.ShopActionType
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProScannerBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features_pro.inverters_list.InvertersListFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import common.model.InvertersListItem
import common.model.Plant
import common.model.PlenticoinCardCode
import common.model.SnInverter
import common.model.plenticoins.Plenticoins
import kotlinx.coroutines.flow.onEach
import logger.Logger

class ScannerProFragment : ToolbarProFragment(R.layout.fragment_pro_scanner), DataErrorView {


    private val shopProViewModel: ShopProAVM by quatefenViewModels()

    private val plantsViewModel: PlantsViewModel by quatefenViewModels()

    /**
     * Holds the last summary dialog so it can be dismissed before a new result replaces it.
     */
    private var addPlenticoinsCardCodesAlertDialog: AlertDialog? = null

    /**
     * Switches to scan mode: the list is shown, the error view is hidden and pull-to-refresh is
     * turned off.
     */
    override fun onUserSelected() {
        showContent()
        loadQrScan()
    }

    /**
     * Resets the activity's plenticoins state and the child list, then stores the new type on the
     * child; the type may be null.
     */
    private fun clear(type: IconButtonType?) {
        toolbarActivity.plenticoinsViewModel.clear()
        invertersFragment.let {
            it.clear()
            it.iconButtonType = type
        }
    }

    /**
     * With card codes, scanning is turned off until a result event turns it back on, and the
     * serial numbers are submitted even when the list is empty. Any other type needs a non-empty
     * list and a non-null shop action to open a URL. For example, two inverters with a type that
     * maps to no action fall through to the info dialog.
     */
    private fun doOrder(
        type: IconButtonType,
        serialsList: List<InvertersListItem>
    ) {
        val shopActionType = type.toShopActionType()
        if (shopActionType == ShopActionType.AddPlenticionsCardCodes) {
            invertersFragment.isScanEnabled = false
            toolbarActivity.plenticoinsViewModel.addPlenticoinCardCodes(serialsList.map { item -> item.serialNumber })
        } else if (serialsList.isNotEmpty() && shopActionType != null) {
            val intent: CustomTabsIntent =
                CustomTabIntentBuilder(requireContext()).build()
            intent.launchUrl(
                requireContext(),
                Uri.parse(ShopActionToUrlResolver(requireContext()).resolve(shopActionType, serialsList))
            )
        } else {
            showInfoDialog(app.core.R.string.select_at_least_one_inverter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = getInitialType()
        setupToolbar(type)
        setupViews(type)
        setupObservers()
    }

    /**
     * When on, each refresh reloads the plant selected at that moment, and does nothing if none is
     * selected; when off, the listener is removed as well.
     */
    private fun enableInvertersRefresh(enabled: Boolean) {
        if (enabled) {
            binding.swipeRefresh.apply {
                isEnabled = true
                setCallback {
                    selectedPlant?.let {
                        shopProViewModel.loadInverters(it.id)
                    }
                }
            }
        } else {
            binding.swipeRefresh.apply {
                isEnabled = false
                setOnRefreshListener(null)
            }
        }
    }

    /**
     * Null and any type not listed fall back to the scanner title.
     */
    private fun setupToolbar(type: IconButtonType?) {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.CustomTitle(StringResource.Resource(
            when (type) {
                IconButtonType.AddPlenticionsCardCodes -> app.core.R.string.plenticoins
                IconButtonType.RedeemPlenticionsCardCodes -> app.core.R.string.battery_code_title
                IconButtonType.SmartWarranty -> app.core.R.string.smart_warranty
                else -> app.core.R.string.menu_scanner
            }
        )))
    }

    /**
     * The safe cast gives null when the argument is missing or has another type; newInstance
     * stores it under TYPE.
     */
    @Suppress("DEPRECATION")
    private fun getInitialType(): IconButtonType? = arguments?.getSerializable(TYPE) as? IconButtonType

    private val toolbarActivity get(): ToolbarActivity = (requireActivity() as ToolbarActivity)

    /**
     * The cast throws if the holder has no InvertersListFragment. Refresh starts off;
     * loadInverters turns it on once a plant is known.
     */
    private fun setupViews(type: IconButtonType?) {
        invertersFragment = childFragmentManager.findFragmentById(R.id.inverters_holder)
                as InvertersListFragment
        invertersFragment.setIsPlenticoinAmountVisible(type == IconButtonType.AddPlenticionsCardCodes)
        invertersFragment.setIsImageExplanationVisible(type == IconButtonType.RedeemPlenticionsCardCodes)
        binding.swipeRefresh.isEnabled = false
        // With no type the list stays hidden until a type is chosen.
        type?.let { onButtonSelected(it) } ?: run {
            invertersFragment.setVisible(false)
        }
    }

    private fun onButtonSelected(type: IconButtonType?) {
        clear(type)
        type?.let {
            openTypeSelection(it)
        }
    }

    private val binding by viewBinding(FragmentProScannerBinding::bind)

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Only AddPlenticionsCardCodes uses the card-code scanner and label; the flag given to
     * setSubmitAction is false for SmartWarranty and AddPlenticionsCardCodes and true for every
     * other type.
     */
    private fun openTypeSelection(type: IconButtonType) {
        invertersFragment.setScannerType(if (type == IconButtonType.AddPlenticionsCardCodes) ScannerType.PlenticoinCardCode else ScannerType.Plate)
            .setLabel(
            requireContext().getString(
                if (type == IconButtonType.AddPlenticionsCardCodes) app.core.R.string.scan_plenticoins
                else app.core.R.string.battery_code_scan_title
            )
        ).setSubmitAction(type.getTranslation(requireContext()), !listOf(IconButtonType.SmartWarranty, IconButtonType.AddPlenticionsCardCodes).contains(type) , type) {
            doOrder(type, it)
        }
        // Data loads only when the list goes from hidden to visible, so picking a type while the
        // list is already shown does not reload it.
        if (!invertersFragment.isVisible) {
            invertersFragment.setVisible(true)
            load()
        }

    }

    /**
     * With a selected plant its inverters are fetched; without one the list falls back to QR
     * scanning.
     */
    private fun load() {
        selectedPlant?.let { loadInverters(it) } ?: loadQrScan()
    }

    private lateinit var invertersFragment: InvertersListFragment

    @Suppress("UNCHECKED_CAST")
    private fun setupObservers() {
        shopProViewModel.inverters.observe(viewLifecycleOwner) {
            when (it) {
                is DataResponse.Error -> showError(it.error)
                is DataResponse.Success -> showData(it.value)
            }
        }
        FlowObserver(viewLifecycleOwner, toolbarActivity.plenticoinsViewModel.loadingEvent.onEach {
            invertersFragment.setLoading(it.isLoading)
        })
        // Plant changes reload only while the list is visible; a null plant is ignored in
        // loadInverters.
        FlowObserver(viewLifecycleOwner, plantsViewModel.selectedPlantState.onEach {
            if (invertersFragment.isVisible) {
                loadInverters(it)
            }
        })

        FlowObserver(viewLifecycleOwner, toolbarActivity.plenticoinsViewModel.addPlenticoinsCardCodes.onEach {
            if (it is UiEvent.Data) {
                // Codes that failed or were already used
                val filtered =
                    (it.data as List<PlenticoinCardCode>).filter { item -> item.hasError == true || item.isUsed == true }
                invertersFragment.clear(filtered)
                addPlenticoinsCardCodesAlertDialog?.dismiss()
                // The dialog gets the full result list, and closing it turns scanning back on and
                // clears the submit state.
                addPlenticoinsCardCodesAlertDialog = AddPlenticoinCardCodesAlertDialogBuilder.create(requireContext(), it.data as List<PlenticoinCardCode>) {
                    invertersFragment.isScanEnabled = true
                    toolbarActivity.plenticoinsViewModel.clear()
                }
                // An exception while showing the dialog is logged and not rethrown.
                try {
                    addPlenticoinsCardCodesAlertDialog?.show()

                } catch (exception: Exception) {
                    Logger.instance.log(this::class.java.simpleName, exception.message.toString())
                }
            } else if (it is UiEvent.Error) {
                // A failed submit undoes what doOrder set: scanning comes back on and the state is
                // cleared before the message is shown.
                invertersFragment.isScanEnabled = true
                toolbarActivity.plenticoinsViewModel.clear()
                showMessage(requireContext().getString(app.core.R.string.plenticoin_submit_failed))
            }
        })

        FlowObserver(viewLifecycleOwner, toolbarActivity.plenticoinsViewModel.plenticoinsState.onEach {
            if (it is UiEvent.Data) updatePlenticoins(it.data as Plenticoins?)
        })
    }

    private fun loadQrScan() {
        invertersFragment.setQrScan()
        enableInvertersRefresh(false)
    }

    private fun loadInverters(selectedPlant: Plant?) {
        selectedPlant ?: return
        shopProViewModel.loadInverters(selectedPlant.id)
        enableInvertersRefresh(true)
    }

    /**
     * A null Plenticoins or a null value is shown as 0.
     */
    private fun updatePlenticoins(plenticoins: Plenticoins?) {
        // Only Data states reach here; other states keep the amount shown last.
        invertersFragment.setPlenticoinAmount(plenticoins?.value ?: 0)
    }

    private fun showContent() {
        invertersFragment.apply {
            setVisible(true)
        }
        binding.errorView.hide()
    }

    /**
     * The error view replaces the list; showContent does the reverse.
     */
    override fun showError(error: DataError) {
        invertersFragment.apply {
            setVisible(false)
        }
        binding.errorView.show(error)
    }

    /**
     * The inverters are handed to the list before it is made visible.
     */
    private fun showData(data: List<SnInverter>) {
        invertersFragment.setInvertersSelection(data)
        showContent()
    }

    companion object {
        /**
         * Stores the type in the arguments, which getInitialType reads back in onViewCreated.
         */
        fun newInstance(type: IconButtonType): ScannerProFragment {
            return ScannerProFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }

        private const val TYPE = "type"
    }
}

/*
 * Runs a shop screen with four option buttons that share an embedded inverter list. Selecting a
 * button sets the list's submit action and marks that button as selected. On the first selection
 * it also shows the list and loads inverters for the selected plant, or switches to QR scan when
 * no plant is selected. The submitted items are turned into a URL by the view model and opened in
 * a web page fragment. Load results arrive through an observer that either fills the list or swaps
 * the list and buttons for the error view.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import app.core.extension.FlowObserver
import app.core.extension.setVisible
import app.core.extension.visibleIf
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProShopBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features.web_page.WebPageData
import com.quatefen.solarapp.android.features.web_page.WebPageFragment
import com.quatefen.solarapp.android.features_pro.inverters_list.InvertersListFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState
import com.quatefen.solarapp.android.widget.icon_button.IconButtonType
import common.model.InvertersListItem
import common.model.Plant
import common.model.SnInverter
import kotlinx.coroutines.flow.onEach

class ShopProFragment : ToolbarProFragment(R.layout.fragment_pro_shop), DataErrorView {

    private val binding: FragmentProShopBinding by viewBinding(FragmentProShopBinding::bind)

    private val shopProViewModel: ShopProAVM by quatefenViewModels()
    private val plantsViewModel: PlantsViewModel by quatefenViewModels()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    /**
     * Assigned in setupViews from the child fragment in inverters_holder; the cast fails if that
     * holder contains anything else, and using it before assignment throws.
     */
    private lateinit var invertersFragment: InvertersListFragment

//region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // setupViews must run before the listeners and observers, because both read
        // invertersFragment and the button types set there.
        setupViews()
        setupListeners()

        setupObservers()
    }

    private fun setupViews() {
        invertersFragment = childFragmentManager
            .findFragmentById(R.id.inverters_holder) as InvertersListFragment

        // Pull-to-refresh stays off until inverters are requested for a plant, which enables it in
        // enableInvertersRefresh.
        binding.swipeRefresh.isEnabled = false

        with(binding) {
            buttonSmartWarranty.type = IconButtonType.SmartWarranty
            buttonUnlockWallbox.type = IconButtonType.WallboxCode
            buttonUnlockBattery.type = IconButtonType.BatteryCode
            buttonExtendWarranty.type = IconButtonType.ExtendWarranty
        }

        // A type passed through newInstance preselects that button, which also shows the list and
        // starts loading. Without one, the list stays hidden and no button is marked.
        getInitialType()?.let {
            onButtonSelected(it)
        } ?: invertersFragment.setVisible(false)
    }

    private fun setupListeners() {
        // The click hands over the button's type to onButtonSelected, so each button
        // must have its type set in setupViews first.
        getButtons(binding).map { iconButtonView ->
            iconButtonView.setOnClickListener { onButtonSelected(iconButtonView.type) }
        }
    }

    private fun onButtonSelected(type: IconButtonType?) {
        // Clicks on a button whose type is unset are ignored.
        type ?: return
        openTypeSelection(type)
        updateAllButtonsState(type)
    }

    /**
     * Only buttons whose type equals the chosen one become Selected and the rest become Active, so
     * choosing BatteryCode leaves three buttons Active.
     */
    private fun updateAllButtonsState(selectedType: IconButtonType) {
        val buttons = getButtons(binding)
        buttons.forEach { iconButtonView ->
            val state = when {
                iconButtonView.type == selectedType -> IconButtonState.Selected
                else -> IconButtonState.Active
            }
            iconButtonView.setState(state)
        }
    }

    private fun setupObservers() {
        // A null response is skipped. Success fills the list and Error replaces the list and
        // buttons with the error view.
        shopProViewModel
            .inverters
            .observe(viewLifecycleOwner) { response ->
                response?.let { resource ->
                    when (resource) {
                        is DataResponse.Success -> showData(resource.value)
                        is DataResponse.Error -> showError(resource.error)
                    }
                }
            }
        shopProViewModel
            .loadingEvent
            .onEach { loadingEvent ->
                binding.proShopLoadingView.visibleIf {
                    loadingEvent.isLoading
                }
            }
            .let { FlowObserver(viewLifecycleOwner, it) }

        // Plant changes reload inverters only while the list is visible, so nothing loads before
        // the first selection; a null plant is ignored by loadInverters.
        plantsViewModel.selectedPlantState
            .onEach { plant ->
                when (invertersFragment.isVisible()) {
                    true -> loadInverters(plant)
                    else -> Unit
                }
            }
            .let { FlowObserver(viewLifecycleOwner, it) }
    }
//endregion

//region open type
    private fun openTypeSelection(type: IconButtonType) {
        // Despite its name, this is the submit callback: it receives the chosen inverters and
        // routes them to doOrder with the captured type.
        val errorAction: (List<InvertersListItem>) -> Unit = { items ->
            doOrder(type, items)
        }
        when (type) {
            // SmartWarranty is the only multi-select mode; the other three allow one inverter,
            // matching doOrder's use of items.first().
            IconButtonType.SmartWarranty -> invertersFragment.setSubmitAction(
                resId = R.string.order_smart_warranty,
                isSingleSelection = false,
                type = IconButtonType.SmartWarranty,
                action = errorAction
            )
            IconButtonType.BatteryCode -> invertersFragment.setSubmitAction(
                resId = R.string.order_battery_code,
                isSingleSelection = true,
                type = IconButtonType.BatteryCode,
                action = errorAction
            )
            IconButtonType.WallboxCode -> invertersFragment.setSubmitAction(
                resId = R.string.order_wallbox_code,
                isSingleSelection = true,
                type = IconButtonType.WallboxCode,
                action = errorAction
            )
            IconButtonType.ExtendWarranty -> invertersFragment.setSubmitAction(
                resId = R.string.extend_warranty,
                isSingleSelection = true,
                type = IconButtonType.ExtendWarranty,
                action = errorAction
            )
            else -> throw Exception("Not supported type")
        }

        // Only the first selection shows the list and loads; later selections just swap the submit
        // action and keep the loaded data.
        if (!invertersFragment.isVisible()) {
            invertersFragment.setVisible(true)
            load()
        }
    }
//endregion

    private fun doOrder(type: IconButtonType, items: List<InvertersListItem>) {
        // An empty submission shows an info dialog instead of opening a page.
        if (items.isNotEmpty()) {
            when (type) {
                IconButtonType.SmartWarranty -> {
                    // This URL is built from every selected item, while the branches below use
                    // only the first.
                    openWeb(R.string.smart_warranty, shopProViewModel.getSmartWarrantyUrl(items))
                }
                IconButtonType.BatteryCode -> {
                    openWeb(R.string.unlock_battery, shopProViewModel.getEnableBatteryUrl(items.first()))
                }
                IconButtonType.WallboxCode -> {
                    openWeb(R.string.unlock_wallbox, shopProViewModel.getEnableWallboxUrl(items.first()))
                }
                IconButtonType.ExtendWarranty -> {
                    openWeb(R.string.extend_warranty, shopProViewModel.getExtendWarrantyUrl(items.first()))
                }
                else -> showMessage(R.string.error_internal)
            }
        } else {
            showInfoDialog(R.string.select_at_least_one_inverter)
        }
    }

//region load
    private fun load() {
        // With a plant, inverters load and refresh is enabled; without one, the list switches to
        // QR scan and refresh is turned off.
        val plant = selectedPlant
        when (plant != null) {
            true -> loadInverters(plant)
            else -> loadQrScan()
        }
    }

    private fun loadInverters(plant: Plant?) {
        plant ?: return

        // The result comes back later through the inverters observer set up in setupObservers.
        shopProViewModel.loadInverters(plant.id)
        enableInvertersRefresh(enable = true)
    }

    private fun loadQrScan() {
        invertersFragment.setQrScan()
        enableInvertersRefresh(enable = false)
    }

    /**
     * When enabled, the refresh callback reads selectedPlant at refresh time, so it reloads
     * whichever plant is selected then and does nothing when none is. When disabled, the listener
     * is cleared as well.
     */
    private fun enableInvertersRefresh(enable: Boolean) = when (enable) {
        true -> binding.swipeRefresh.run {
            isEnabled = true
            setCallback {
                selectedPlant?.let { plant ->
                    shopProViewModel.loadInverters(plant.id)
                }
            }
        }
        else -> binding.swipeRefresh.run {
            isEnabled = false
            setOnRefreshListener(null)
        }
    }

    private fun setupToolbar() {
        toolbarViewModel.setToolbarState(ToolbarStateTitle.CustomTitle(StringResource.Resource(R.string.menu_pro_shop)))
    }
//endregion

//region show
    override fun onUserSelected() {
        // Shows the list and buttons and hides any error, then switches to QR scan, which also
        // turns off refresh.
        showContent()
        loadQrScan()
    }

    private fun showData(data: List<SnInverter>) {
        // Hands the loaded inverters to the list, then restores the content in case an earlier
        // error had hidden it.
        invertersFragment.setInvertersSelection(data)
        showContent()
    }

    private fun showContent() {
        invertersFragment.setVisible(true)

        showButtons(true)

        binding.errorView.hide()
    }

    /**
     * Hides both the list and the buttons, so no new selection can be made until showContent runs
     * again.
     */
    override fun showError(error: DataError) {
        invertersFragment.setVisible(false)

        showButtons(false)

        binding.errorView.show(error)
    }

    private fun showButtons(isVisible: Boolean) {
        binding.buttonSmartWarranty.setVisible(isVisible)
        binding.buttonUnlockWallbox.setVisible(isVisible)
        binding.buttonUnlockBattery.setVisible(isVisible)
        binding.buttonExtendWarranty.setVisible(isVisible)
    }

    private fun openWeb(@StringRes title: Int, data: String) {
        val url = WebPageData.Url(title, data)
        // The page opens inside R.id.container with the button's title and the URL from the view
        // model.
        openFragment(WebPageFragment.newInstance(url), R.id.container, false)
    }
//endregion

//region init
    private fun getInitialType() = (arguments?.getSerializable(TYPE) as? IconButtonType)

    companion object {

        // Bundle key shared by newInstance and getInitialType; a missing or non-IconButtonType
        // value reads back as null.
        private const val TYPE = "type"

        // A null type is stored as-is and leads to no preselection when the screen opens.
        fun newInstance(type: IconButtonType?): ShopProFragment {
            val args = Bundle().apply {
                putSerializable(TYPE, type)
            }

            return ShopProFragment().apply {
                arguments = args
            }
        }
    }
//endregion
}

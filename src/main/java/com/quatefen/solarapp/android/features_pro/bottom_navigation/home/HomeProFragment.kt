/*
 * Builds the pro home screen: a grid of icon buttons whose taps either request option codes, open
 * the shop URL in a custom tab, or move to a fragment chosen by the button type. Data arrives from
 * view models owned by the host activity. Each emission of the plants flow and each swipe-refresh
 * requests plenticoins, and a plenticoins data event rewrites the subtitle of the card-codes
 * button. Each non-initial option-codes state toggles the main loading indicator and shows an
 * unlock-codes dialog. onViewCreated runs setup in a fixed order: toolbar, menu check, grid,
 * listeners, then observers.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.state.UiState
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.unlockcodes.UnlockCodesAlertDialog
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DateTimeFormatter
import app.core.util.StringResource
import app.core.viewbinding.viewBinding
import app.core.widget.IconButtonType
import app.core.widget.ShopActionType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.IconButtonsAdapter
import com.quatefen.solarapp.android.databinding.FragmentProHomeBinding
import com.quatefen.solarapp.android.extension.quatefenViewModels
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.quatefen.solarapp.android.main.MainProActivity
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.icon_button.IconButtonData
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState
import common.model.plenticoins.Plenticoins
import common.model.plenticoins.response.OptionCodes
import logger.Logger
import org.joda.time.DateTime
import kotlinx.coroutines.flow.onEach

class HomeProFragment : ToolbarProFragment(
    R.layout.fragment_pro_home
), DataErrorView {
    private val binding: FragmentProHomeBinding by viewBinding(FragmentProHomeBinding::bind)
    private val plantsViewModel: PlantsViewModel by quatefenViewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    /**
     * Assigned once per fragment instance in init, before any view exists; the tap callback calls
     * requireActivity and requireContext only when a button is tapped.
     */
    private val buttonsAdapter: IconButtonsAdapter

    /**
     * Keeps the last plenticoins dialog so a new one can replace it instead of stacking.
     */
    private var plenticoinsAlertDialog: AlertDialog? = null

    /**
     * The setup wizard entry is null below API 23 (M) and filtered out, so the list has four
     * entries there and five otherwise, the last being a group of three buttons. The same list
     * feeds the adapter, the span lookup and updatePlenticoins, so they agree on positions.
     */
    private var buttons = mutableListOf(
        IconButtonData.plenticoinsButton(IconButtonState.Active),
        IconButtonData.redeemPlenticionsCardCodesButton(IconButtonState.Active),
        IconButtonData.loadUnlockCodes(IconButtonState.Active),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            IconButtonData.setupWizardButton(IconButtonState.Active)
        } else {
            null
        },
        IconButtonData.group(
            group = listOf(
                IconButtonData.smartWarrantyButton(IconButtonState.Active),
                IconButtonData.shopButton(IconButtonState.Active),
                IconButtonData.unlockCodeButton(IconButtonState.Active)
            )
        )
    ).filterNotNull()

    init {
        buttonsAdapter = IconButtonsAdapter(
            buttons = buttons,
            callback = { iconButtonType ->
                when (iconButtonType) {
                    IconButtonType.LoadUnlockCodes -> {
                        // If the host is not a MainProActivity, or the call throws, the tap only
                        // logs and nothing else happens.
                        try {
                            (requireActivity() as MainProActivity).optionCodesViewModel.getOptionCodes()
                        } catch (e: Exception) {
                            Logger.i(javaClass.simpleName, "${e.message}")
                        }
                    }
                    // In case of opening the shop we need to load the url in custom tab
                    IconButtonType.OpenShop -> {
                        // The shop URL is resolved with an empty parameter list and opened in a
                        // custom tab instead of a fragment.
                        CustomTabIntentBuilder(requireContext())
                            .build()
                            .launchUrl(
                                requireContext(),
                                ShopActionToUrlResolver(requireContext()).resolve(
                                    ShopActionType.OpenShop,
                                    listOf()
                                ).toUri()
                            )
                    }
                    // Otherwise we need to open the fragment
                    else -> HomeButtonNavigationResolver.resolve(iconButtonType)?.let {
                        it.fragment?.let { fragment ->
                            addFragmentToMainNavigation(
                                fragment,
                                it.menuItem,
                                it.addToBackStack
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        (activity as ToolbarActivity).setMenuItemChecked(R.id.home_pro)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun showError(error: DataError) {
    }

    override fun onUserSelected() {
    }

    /**
     * Reads the flag from the host's app settings; returns false when the host is not an
     * AbstractMainActivity or the fragment is detached.
     */
    private fun isDevelopmentModeEnabled(): Boolean {
        try {
            return (requireActivity() as AbstractMainActivity).appSettings.isDevelopmentModeEnabled
        } catch (e: Exception) {
            Logger.i(HomeProFragment::class.java.simpleName, "${e.message}")
        }

        return false
    }

    /**
     * Only starts the request; the result reaches the screen through plenticoinsState, observed in
     * setupObservers.
     */
    private fun loadData() {
        (requireActivity() as ToolbarActivity).plenticoinsViewModel.getPlenticoins()
    }

    private fun setupButtonsGrid() {
        binding.recyclerViewButtons.adapter = buttonsAdapter
        // The same column count sizes the grid and the span lookup, so every span width the lookup
        // returns is measured against the grid's real column count.
        val columns = HomeGridColumnCountResolver.resolve(requireContext())
        val spanCount = columns
        val manager = GridLayoutManager(requireContext(), spanCount)
        manager.spanSizeLookup = HomeGridSpanSizeLookup(buttons, columns)
        binding.recyclerViewButtons.layoutManager = manager
    }

    private fun setupListeners() {
        binding.apply {
            // Pull-to-refresh asks for a fresh plenticoins balance.
            swipeRefresh.setCallback { loadData() }
        }
    }

    private fun setupObservers() {
        // Every plants emission triggers a plenticoins request, so a change in plants also
        // refreshes the balance; collection is tied to the view lifecycle.
        FlowObserver(
            viewLifecycleOwner,
            plantsViewModel.plants
                .onEach { loadData() }
        )

        (requireActivity() as ToolbarActivity).plenticoinsViewModel.run {
            FlowObserver(
                viewLifecycleOwner,
                plenticoinsState
                    .onEach { state ->
                        updatePlenticoins(
                            when (state) {
                                is UiEvent.Data -> {
                                    try {
                                        // A failed cast is logged and null is passed on, so the
                                        // subtitle shows an amount of 0. Non-Data states return
                                        // early, skipping both the update and clear().
                                        state.data as Plenticoins?
                                    } catch (exception: Exception) {
                                        Logger.e(exception)
                                        null
                                    }
                                }
                                else -> return@onEach
                            }
                        )

                        // The view model is cleared after each balance shown; other states keep
                        // the balance shown last.
                        clear()
                    }
            )
        }

        // The whole registration is guarded: if the host is not a MainProActivity, no option-codes
        // observer is attached and the failure is only logged.
        try {
            (requireActivity() as MainProActivity).optionCodesViewModel.run {
                FlowObserver(
                    viewLifecycleOwner,
                    state
                        .onEach { state ->
                            if (state is UiState.Initial) {
                                // Initial states change neither the loading indicator nor show a
                                // dialog.
                                return@onEach
                            }

                            try {
                                (requireActivity() as AbstractMainActivity).mainViewModel.setIsLoadingUiEvent(
                                    if (state is UiState.Loading) {
                                        UiEvent.Loading
                                    } else {
                                        UiEvent.Success
                                    }
                                )
                            } catch (e: Exception) {
                                Logger.i(this@HomeProFragment.javaClass.simpleName, "${e.message}")
                            }

                            // Show a dialog
                            UnlockCodesAlertDialog(
                                requireContext(),
                                isDevelopmentModeEnabled(),
                                when (state) {
                                    is UiState.Success -> {
                                        // Success data is cast unchecked to a list of option
                                        // codes. Error gives an empty list, and any other state,
                                        // such as Loading, gives null, which falls back to an
                                        // empty list, so the dialog is also built while loading.
                                        // The dialog's callback calls clear() on the view model.
                                        state.data as List<OptionCodes>
                                    }
                                    UiState.Error -> listOf()
                                    else -> null
                                } ?: listOf(),
                                state,
                                lastSyncTimestamp.value
                            ) { clear() }.show()
                        }
                )
            }
        } catch (e: Exception) {
            Logger.i(HomeProFragment::class.java.simpleName, "${e.message}")
        }
    }

    private fun setupToolbar() {
        // The subtitle holds the date and time at which the view was created; it is not updated
        // while the screen stays open.
        toolbarViewModel.setToolbarState(
            title = ToolbarStateTitle.CustomTitle(
                StringResource.Resource(app.core.R.string.menu_pro_home)
            ),
            subtitle = StringResource.Text(
                DateTimeFormatter.getFormattedDateTime(
                    DateTime.now()
                )
            ),
        )
    }

    private fun setupViews() {
        setupButtonsGrid()
        selectUser()
    }

    private fun showMessagePlenticoins() {
        // Dismissing first keeps at most one of these dialogs on screen.
        plenticoinsAlertDialog?.dismiss()
        try {
            // Building the dialog needs an attached context; if requireContext throws, the error
            // is only logged and no dialog appears.
            plenticoinsAlertDialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(requireContext().getString(app.core.R.string.plenticoin_codes_title))
                .setMessage(app.core.R.string.plenticoin_load_failed)
                .setPositiveButton(app.core.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } catch (e: Exception) {
            Log.e(HomeProFragment::class.java.simpleName, "${e.message}")
        }
    }

    private fun updatePlenticoins(plenticoins: Plenticoins?) {
        // The adapter gets a new list mapped from the original buttons on each call. Only
        // top-level entries are checked, so buttons inside the group are never changed. A null
        // balance formats as 0, and a detached fragment (null context) leaves the subtitle null.
        buttonsAdapter.update(
            buttons.map { button ->
                when (button.type) {
                    IconButtonType.AddPlenticionsCardCodes -> {
                        button.copy(
                            subtitle = context?.getString(app.core.R.string.plenticoin_amount)
                                ?.format(
                                    plenticoins?.value ?: 0
                                )
                        )
                    }
                    else -> {
                        button
                    }
                }
            }
        )
    }
}

/*
 * Shows the selected plant's data sources as a list, lets the user add, delete, export or open
 * settings for each one, and supports pull-to-refresh. The list, permission and error state come
 * from a DataSourcesViewModel shared across the activity. The view is built in onViewCreated: the
 * recycler gets its adapter, then the button and refresh listeners are attached, then the three
 * flows are observed, and finally the view model is asked to follow the selected plant. Row button
 * clicks are handled by event hooks that init registers on the adapter.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import app.core.databinding.ItemPlantDataSourceBinding
import app.core.datasource.model.DataSourceItem
import app.core.extension.FlowObserver
import app.core.extension.addParentNavigateBack
import app.core.extension.gone
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.setNullableAdapter
import app.core.extension.showMessage
import app.core.extension.update
import app.core.extension.visibleIf
import app.core.state.PermissionUiState
import app.core.state.UiState
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPlantDataSourcesBinding
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add.AddDataSourceFragment
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export.DataSourceExportFragment
import com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class DataSourcesFragment : Hilt_DataSourcesFragment(R.layout.fragment_plant_data_sources) {

    private val binding by viewBinding(FragmentPlantDataSourcesBinding::bind)

    /**
     * Because activityViewModels scopes the view model to the host activity, its state is kept
     * when this fragment's view is destroyed and recreated, and other fragments in the same
     * activity get the same instance.
     */
    private val dataSourcesViewModel by activityViewModels<DataSourcesViewModel>()

    private val dataSourceItemAdapter = ItemAdapter<DataSourceItem>()

    /**
     * Both adapters are fields, so they live as long as the fragment and not just its view. The
     * items already loaded and the click hooks from init are therefore kept across view
     * recreation.
     */
    private val dataSourceAdapter = FastAdapter.with(dataSourceItemAdapter)

    private fun setupListeners() {
        binding.buttonAddDataSource.setOnClickListener {
            navigateWithSlideInAnimation(AddDataSourceFragment())
        }

        // This listener does not stop the spinner. onStateUpdate clears isRefreshing once the
        // state is no longer loading.
        binding.swipeRefreshPlantDataSources.setOnRefreshListener {
            dataSourcesViewModel.refreshDataSources()
        }

    }

    private fun setupObservers(){

        // Each flow is passed to FlowObserver together with viewLifecycleOwner, which ties the
        // observation to the view rather than to the fragment.
        FlowObserver(viewLifecycleOwner, dataSourcesViewModel.permissionUiState.onEach {
            onPermissionsChanged(it)
        })

        FlowObserver(viewLifecycleOwner, dataSourcesViewModel.state.onEach {
            onStateUpdate(it)
        })

        FlowObserver(viewLifecycleOwner, dataSourcesViewModel.errorEvent.onEach {
            showMessage(it.message)
        })

    }

    private fun setupViews() {

        binding.recyclerDataSources.setNullableAdapter(dataSourceAdapter)
        binding.recyclerDataSources.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

    }

    /**
     * The state decides what is shown. While loading, the loading view is visible and the recycler
     * and empty view are hidden. Any non-loading state stops the refresh spinner and shows the
     * recycler. For example, Success(emptyList()) clears the list and shows the empty view, while
     * Success of two items shows both rows and hides the empty view. Any other non-loading state
     * leaves both the list contents and the empty view as they were.
     */
    private fun onStateUpdate(state: UiState<List<DataSourceItem>>) {

        binding.loadingView.visibleIf { state.isLoading() }

        binding.recyclerDataSources.visibleIf { !state.isLoading() }

        if (!state.isLoading()) {
            binding.swipeRefreshPlantDataSources.isRefreshing = false
        }

        if (state is UiState.Success) {
            val items = (state as UiState.Success<List<DataSourceItem>>).data
            dataSourceItemAdapter.update(items)
            binding.emptyView.visibleIf { items.isEmpty() }
        }

        if (state is UiState.Loading) {
            binding.emptyView.gone()
        }

    }

    /**
     * Only CanCreate changes the add button, showing or hiding it from canCreate. Any other
     * permission state leaves the button's current visibility as it is.
     */
    private fun onPermissionsChanged(state: PermissionUiState) {
        when (state) {
            is PermissionUiState.CanCreate -> binding.buttonAddDataSource.isVisible = state.canCreate
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        // This runs every time the view is created, so it runs again after the view is recreated.
        dataSourcesViewModel.observeSelectedPlant()
    }

    /**
     * Three click hooks are registered, one each for delete, export and settings. In each hook,
     * onBind returns one button from an ItemPlantDataSourceBinding row, so only that button fires
     * the hook and a tap on the rest of the row does not. Other holders fall back to the default
     * binding.
     */
    init {
        dataSourceAdapter.addEventHook(object : ClickEventHook<DataSourceItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemPlantDataSourceBinding) {
                        binding.buttonDelete
                    } else {
                        super.onBind(viewHolder)
                    }
                } else {
                    super.onBind(viewHolder)
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<DataSourceItem>, item: DataSourceItem) {

                // Deleting needs confirmation: removeDataSource is only called from the dialog's
                // callback, so dismissing the warning removes nothing.
                DataSourcesDialogs.showDeleteWarning(context) {
                    dataSourcesViewModel.removeDataSource(item)
                }

            }
        })
        dataSourceAdapter.addEventHook(object : ClickEventHook<DataSourceItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemPlantDataSourceBinding) {
                        binding.buttonExport
                    } else {
                        super.onBind(viewHolder)
                    }
                } else {
                    super.onBind(viewHolder)
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<DataSourceItem>, item: DataSourceItem) {

                    // Export receives the whole list item, whereas the settings hook below passes
                    // only its dataSource.
                    val fragment = DataSourceExportFragment.newInstance(item)
                    navigateWithSlideInAnimation(fragment)

            }
        })

        dataSourceAdapter.addEventHook(object : ClickEventHook<DataSourceItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemPlantDataSourceBinding) {
                        binding.buttonSettings
                    } else {
                        super.onBind(viewHolder)
                    }
                } else {
                    super.onBind(viewHolder)
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<DataSourceItem>, item: DataSourceItem) {
                // The settings screen needs a non-null dataSource. If dataSource is null the tap
                // does nothing. If canUpdate is null the screen opens, and it stays closed only
                // when canUpdate is false.
                val dataSource = item.dataSource

                // Only an explicit false blocks editing; an unknown value is allowed
                dataSource?.takeIf { it.canUpdate != false }?.let {

                    val fragment = DataSourceDetailsFragment.newInstance(it)
                    navigateWithSlideInAnimation(fragment)

                }

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addParentNavigateBack()
    }
}

/*
 * Shows a list of data sources for a device id typed into a search field or passed in as an
 * argument, with filter and sort choices, and opens a details screen when an item is tapped.
 * onViewCreated wires listeners before observers, and setupListeners also starts the first load
 * using the argument. Search text, filter changes and sort changes all lead to the view model's
 * loadDatasources. The view model's datasources flow feeds updateDatasources, which swaps the list
 * contents and toggles the empty-state view. The sort direction lives in sortOperationKind and is
 * combined with the selected sort option each time either one changes.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.core.extension.FlowObserver
import app.core.extension.getTranslation
import app.core.extension.onClick
import app.core.extension.toString
import app.core.extension.visibleIf
import app.core.view.bottom_sheet.BottomSheetView
import app.core.view.bottom_sheet.SortBottomSheetView
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentProDatasourceListBinding
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import common.model.datasource.DataSourceSortOption
import common.model.datasource.DataSourceStatusOption
import common.model.datasource.DatasourceSortProvider
import common.model.paging.PagedModel
import common.restApi.SortOperand
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class DatasourceListFragment : Hilt_DatasourceListFragment(R.layout.fragment_pro_datasource_list) {

    private val binding: FragmentProDatasourceListBinding by viewBinding(FragmentProDatasourceListBinding::bind)
    /**
     * The item adapter holds the rows, and the FastAdapter wrapping it is what the RecyclerView
     * shows, so setting items here updates the list.
     */
    private val itemAdapter = ItemAdapter<DatasourceProItem>()
    private val datasourcesAdapter = FastAdapter.with(itemAdapter)

    private val datasourcesViewModel: DatasourceListProViewModel by viewModels()
    private lateinit var datasourceFilterBottomSheetProView: BottomSheetView<DataSourceStatusOption>
    private lateinit var datasourceSortBottomSheetProView: SortBottomSheetView<DataSourceSortOption>
    /**
     * Starts as Asc, which matches the first hint set at the end of setupSortOptions.
     */
    private var sortOperationKind: SortOperand = SortOperand.Asc

    companion object {

        private const val DEVICE_ID = "device_id"

        /**
         * The device id may be null; keeping it in the arguments Bundle lets the framework restore
         * it when the fragment is re-created.
         */
        fun newInstance(deviceId: String?): DatasourceListFragment {
            return DatasourceListFragment().apply {
                arguments = Bundle().apply {
                    putString(DEVICE_ID, deviceId)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        with(binding) {
            // The tapped row's datasource id is turned into a String before it is passed to the
            // details screen.
            datasourcesAdapter.onClick { it: DatasourceProItem ->
                navigateToDatasourceDetails(it.datasource.id.toString())
            }
            recyclerDatasourcesPro.adapter = datasourcesAdapter
            recyclerDatasourcesPro.run { addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)) }

            // A missing argument yields an empty string here, so no hint text is shown. The same
            // applies to the initial load below, which then shows an empty list without a request.
            searchDatasourcesPro.setHint(arguments?.getString(DEVICE_ID).orEmpty())

            // Loads on every reported change, with no debounce and no empty check; the debounced
            // flow in setupObservers also reacts to text changes.
            searchDatasourcesPro.onChange {
                datasourcesViewModel.loadDatasources(it)
            }
        }

        // Both setup methods call requireView(), so they only work once the view exists, as it
        // does when called from onViewCreated.
        setupFilterOptions()
        setupSortOptions()
        datasourcesViewModel.loadDatasources(arguments?.getString(DEVICE_ID).orEmpty())
    }

    private fun setupObservers() {

        // Waits until typing has paused for 300 ms, so typing "abc" quickly gives a single load
        // for "abc"; empty text is skipped, so clearing the box keeps the last results on screen.
        val searchFlow = binding.searchDatasourcesPro
            .textChanges()
            .debounce(300L)
            .onEach {
                if (!it.isNullOrEmpty()) {
                    datasourcesViewModel.loadDatasources(deviceId = it)
                }
            }
        FlowObserver(viewLifecycleOwner, searchFlow)

        val datasourcesFlow = datasourcesViewModel.datasources
            .onEach {
                updateDatasources(it)
            }
        FlowObserver(viewLifecycleOwner, datasourcesFlow)
    }

    private fun setupFilterOptions() {
        datasourceFilterBottomSheetProView = requireView().findViewById(R.id.datasourceFilterBottomSheetPro)
        datasourceFilterBottomSheetProView.mapValueAsString { it.getTranslation(requireContext()) }
        // The current selection comes from the view model, so a selection made earlier comes back
        // when the view is re-created.
        datasourceFilterBottomSheetProView.setItems(
            items = DataSourceStatusOption.allCases,
            value = datasourcesViewModel.filterOption
        )

        // A null selection is ignored; otherwise the filter is stored, and it is only applied at
        // once if the search box has text, or else on the next search.
        datasourceFilterBottomSheetProView.onItemChanged { item ->
            if (item == null) {
                return@onItemChanged
            }
            datasourcesViewModel.filterOption = item

            if (binding.searchDatasourcesPro.getText().isNotEmpty()) {
                datasourcesViewModel.loadDatasources(deviceId = binding.searchDatasourcesPro.getText())
            }
        }
    }

    private fun setupSortOptions() {

        datasourceSortBottomSheetProView = requireView().findViewById(R.id.datasourceSortBottomSheetPro)

        datasourceSortBottomSheetProView.mapValueAsString { it.getTranslation(datasourceSortBottomSheetProView.context) }
        datasourceSortBottomSheetProView.setItems(
            items = DataSourceSortOption.allCases,
            value = datasourcesViewModel.sortOption ?: DataSourceSortOption.LastContact
        )

        // A direction change rebuilds the sort with the item that is already selected, after the
        // hint shows the new direction.
        datasourceSortBottomSheetProView.onSortOptionChanged { operand ->
            sortOperationKind = operand
            setSortHint(sortOperationKind)
            updateSort(datasourceSortBottomSheetProView.selectedItem)
        }

        datasourceSortBottomSheetProView.onItemChanged { item ->
            updateSort(item)
        }

        setSortHint(SortOperand.Asc)
    }

    private fun setSortHint(operand: SortOperand) {
        binding.datasourceSortBottomSheetPro
            .setHint(String.format(requireContext().getString(app.core.R.string.filter_type), operand.toString(requireContext())))
    }

    private fun updateSort(item: DataSourceSortOption?) {
        // A null item is ignored. Otherwise the option is stored and a sort built from item.value
        // and the current direction is handed to setSort; a reload only happens if the search box
        // has text.
        if (item == null) {
            return
        }

        datasourcesViewModel.sortOption = item

        datasourcesViewModel.setSort(DatasourceSortProvider.createSort(item.value, sortOperationKind))
        if (binding.searchDatasourcesPro.getText().isNotEmpty()) {
            datasourcesViewModel.loadDatasources(deviceId = binding.searchDatasourcesPro.getText())
        }
    }

    private fun updateDatasources(pagedModel: PagedModel<DatasourceProItem>) {
        // Each emission replaces the whole list instead of adding to it; empty data shows
        // emptyPlantsPro and hides the RecyclerView.
        itemAdapter.set(pagedModel.data)
        val containsDatasources = pagedModel.data.isNotEmpty()
        with(binding) {
            emptyPlantsPro.visibleIf { !containsDatasources }
            recyclerDatasourcesPro.visibleIf { containsDatasources }
        }
    }

    /**
     * Assumes the hosting activity is a ToolbarActivity and adds the details fragment through it.
     */
    private fun navigateToDatasourceDetails(dataSourceId: String) {
        (activity as ToolbarActivity).addFragment(DatasourceDetailsFragment.newInstance(dataSourceId))
    }
}

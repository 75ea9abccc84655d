/*
 * Shows a screen where the user picks a start and an end date and asks for a data source export.
 * The fragment passes each date pick and the save tap to the view model, then renders what the
 * view model sends back. It collects three flows for the view's lifetime: one-shot events drive
 * the loading view, messages and closing the screen, and two validation-state flows update each
 * date field. Listeners and observers are wired in onViewCreated because both use the binding. The
 * data source to export comes in through arguments built by newInstance.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.datasource.model.DataSourceItem
import app.core.extension.FlowObserver
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentDataSourceExportBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

/**
 * The explicit base class form of the annotation requires extending Hilt_DataSourceExportFragment,
 * which also receives the layout id that the binding later binds to.
 */
@AndroidEntryPoint(Fragment::class)
class DataSourceExportFragment :
    Hilt_DataSourceExportFragment(R.layout.fragment_data_source_export) {

    /** viewBinding */
    private val binding by viewBinding(FragmentDataSourceExportBinding::bind)

    /** VM */
    private val dataSourceExportViewModel by viewModels<DataSourceExportViewModel>()

    /**
     * handle [dataSourceExportViewModel] events
     */
    private fun onEvent(event: DataSourceExportEvent) {

        // This runs before the when, so every event other than Loading hides the loading view. For
        // example, an Error that follows Loading hides the indicator and then shows the message.
        binding.dataSourceExportLoadingView.visibleIf { event is DataSourceExportEvent.Loading }

        when (event) {

            // loading is shown by the loading view above
            is DataSourceExportEvent.Loading -> Unit

            // handle success event
            is DataSourceExportEvent.Success -> {
                showMessage(messageId = app.core.R.string.data_source_request_export_success)
                // The message is shown first and the screen then leaves; no other branch navigates
                // away.
                navigateBack()
            }

            // handle error event
            is DataSourceExportEvent.Error -> {
                // The screen stays open, unlike on success, and shows the error's own message
                // text.
                showMessage(message = event.error?.message)
            }

            // handle bad range selected event
            is DataSourceExportEvent.BadDateRangeSelected -> {
                showMessage(messageId = app.core.R.string.error_data_source_request_export_bad_range)
            }
        }
    }

    /**
     * setup listeners
     */
    private fun setupListeners() = with(binding) {

        // setup field "date from" listener
        dateFieldFrom
            .setOnClickListener { datePicker -> datePicker.show(childFragmentManager, "tag_date_field") }
            .onDateSelected { date -> dataSourceExportViewModel.onDateFromChanged(date) }

        // setup field "date to" listener
        dateFieldTo
            .setOnClickListener { datePicker -> datePicker.show(childFragmentManager, "tag_date_field") }
            .onDateSelected { date -> dataSourceExportViewModel.onDateToChanged(date) }

        // setup button "save" listener
        buttonSave.setOnClickListener {
            // Both dates are read straight from the fields at the moment of the tap, alongside the
            // per-field change callbacks above.
            dataSourceExportViewModel.onRequestDataExport(
                dateFrom = dateFieldFrom.selectedDate,
                dateTo = dateFieldTo.selectedDate,
            )
        }
    }

    /**
     * setup [dataSourceExportViewModel] observers
     */
    private fun setupObservers() {

        // handle [dataSourceExportViewModel] events
        FlowObserver(
            viewLifecycleOwner,
            dataSourceExportViewModel.event.onEach { event -> onEvent(event) },
        )

        // handle [dataSourceExportViewModel] "date from" state
        FlowObserver(
            viewLifecycleOwner,
            dataSourceExportViewModel.dateFromState
                .onEach { state -> binding.dateFieldFrom.setValidationState(state) },
        )

        // handle [dataSourceExportViewModel] "date to" state
        FlowObserver(
            viewLifecycleOwner,
            dataSourceExportViewModel.dateToState
                .onEach { state -> binding.dateFieldTo.setValidationState(state) },
        )
    }

    /** @inheritDoc */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup screen
        setupListeners()
        // The observers use viewLifecycleOwner rather than the fragment, since the binding they
        // update belongs to the view.
        setupObservers()
    }

    companion object {

        fun newInstance(dataSourceItem: DataSourceItem) = DataSourceExportFragment().apply {
            // The chosen item travels in the fragment arguments rather than the constructor, which
            // the platform calls empty when it recreates the fragment.
            arguments = DataSourceExportArguments.buildArguments(dataSourceItem)
        }
    }
}

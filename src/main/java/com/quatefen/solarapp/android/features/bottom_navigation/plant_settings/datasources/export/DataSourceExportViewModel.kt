/*
 * Runs the export screen for one data source: it checks a from/to date pair and, when both are set
 * and in order, asks the repository to export that range. The data source comes from the saved
 * navigation arguments. Each date field keeps a validation state that the screen observes, and
 * one-off outcomes go out through the event flow. The onDate…Changed methods update a single field
 * as the user edits, and onRequestDataExport checks both fields again before sending.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.datasource.model.DataSourceItem
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import app.core.validation.toSingleState

import common.api.response.ApiResponse
import common.date.DateTime
import common.repository.DataSourceRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DataSourceExportViewModel @Inject constructor(
    private val dataSourceRepository: DataSourceRepository,
    savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Has no replay, so events emitted while nothing is collecting are dropped, not queued.
     */
    private val _event = MutableSharedFlow<DataSourceExportEvent>()
    val event: SharedFlow<DataSourceExportEvent> = _event

    /**
     * Null when the argument is missing, and then export requests do nothing.
     */
    private val dataSourceItem: DataSourceItem? = savedStateHandle["arg_data_source_item"]

    private val _dateFromState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val dateFromState = _dateFromState as StateFlow<ValidationState>

    private val _dateToState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val dateToState = _dateToState as StateFlow<ValidationState>

    /**
     * Merges both field states into one, so the form counts as invalid when either date fails.
     */
    private fun getState() = listOf(
        dateFromState.value,
        dateToState.value
    ).toSingleState()

    private fun isDateRangeValid(dateTimeFrom: DateTime, dateTimeTo: DateTime): Boolean {
        // Equal dates pass, so a single-day range is accepted.
        return dateTimeFrom <= dateTimeTo
    }

    fun onDateFromChanged(input: DateTime?) {
        _dateFromState.value = ValidationUtils.validateNotNull(input)
    }

    fun onDateToChanged(input: DateTime?) {
        _dateToState.value = ValidationUtils.validateNotNull(input)
    }

    fun onRequestDataExport(dateFrom: DateTime?, dateTo: DateTime?) {
        // Returns without any event when no item was passed; an item with no inner data source is
        // exported with id 0.
        val dataSource = dataSourceItem ?: return

        viewModelScope.launch {

            // Runs the submitted values through the same validation as live edits, so both field
            // states are current before the check below.
            onDateFromChanged(dateFrom)
            onDateToChanged(dateTo)

            // check if input is valid
            if (getState().isInvalid) {
                return@launch
            }

            // at this point date from must not be null -> abort if it is
            val safeDateFrom = dateFrom ?: return@launch

            // at this point date to must not be null -> abort if it is
            val safeDateTo = dateTo ?: return@launch

            // check if dates are sorted correctly from earlier -> latest
            if (!isDateRangeValid(safeDateFrom, safeDateTo)) {
                // Invalid fields show up only through the state flows, but a reversed range is
                // reported as an event, and no request is sent.
                _event.emit(DataSourceExportEvent.BadDateRangeSelected)
                return@launch
            }

            // send loading event
            _event.emit(DataSourceExportEvent.Loading)

            // perform network request
            val response = dataSourceRepository.requestDataExport(
                dataSource.dataSource?.id ?: 0L,
                safeDateFrom,
                safeDateTo
            )

            if (response is ApiResponse.Success) {
                // emit success event
                _event.emit(DataSourceExportEvent.Success)
            }
            // Only the first error is passed on, or null when the failure carries none.
            if (response is ApiResponse.Failure) {
                // emit error event
                _event.emit(DataSourceExportEvent.Error(response.errors.getOrNull(0)))
            }
        }
    }
}

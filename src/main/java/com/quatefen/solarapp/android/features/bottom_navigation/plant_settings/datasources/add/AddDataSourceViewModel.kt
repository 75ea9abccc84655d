/*
 * Validates the article and serial numbers for manually assigning a data source to the selected
 * plant, and sends the request when both are acceptable. Each field has its own validation
 * StateFlow, and the two are combined on demand into one state. onAddDataSource revalidates both
 * inputs, reads the plant id from PlantsCache, and then launches the repository call. Progress and
 * outcome are reported through a one-shot UiEvent flow.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.add

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.event.UiEvent
import app.core.plant.PlantsCache
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import app.core.validation.toSingleState

import common.api.response.ApiResponse
import common.repository.DataSourceRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddDataSourceViewModel @Inject constructor(
    private val dataSourceRepository: DataSourceRepository,
    private val plantsCache: PlantsCache
) : ViewModel() {

    private val _articleNumberState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val articleNumberState: StateFlow<ValidationState> = _articleNumberState

    private val _serialNumberState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val serialNumberState: StateFlow<ValidationState> = _serialNumberState

    /**
     * With no replay, events emitted while nothing collects are dropped rather than delivered
     * later.
     */
    private val _event = MutableSharedFlow<UiEvent>()
    val event: SharedFlow<UiEvent> = _event

    /**
     * A getter, so each read recombines the current values of both fields.
     */
    private val state get() = listOf(articleNumberState.value, serialNumberState.value).toSingleState()

    fun onAddDataSource(articleNumber: String?, serialNumber: String?) {
        // Validating both fields here means a blank form still gets error states, and it must
        // happen before `state` is read below.
        onArticleNumberChanged(articleNumber)
        onSerialNumberChanged(serialNumber)

        val selectedPlant = plantsCache.getSelectedPlant()
        // A missing plant or a non-numeric id yields null, so no request is sent and no event is
        // emitted.
        val plantId = selectedPlant?.id?.toLongOrNull()

        if (!state.isInvalid && articleNumber != null && serialNumber != null && plantId != null) {
            viewModelScope.launch {
                _event.emit(UiEvent.Loading)

                val result = dataSourceRepository.assignDataSourceManual(plantId, articleNumber, serialNumber)
                // Two separate checks, so a result of any other type emits nothing after Loading.
                if (result is ApiResponse.Success) {
                    _event.emit(UiEvent.Success)
                }

                if (result is ApiResponse.Failure) {
                    // An empty error list gives Error(null).
                    _event.emit(UiEvent.Error(result.errors.firstOrNull()))
                }
            }
        }
    }

    fun onArticleNumberChanged(articleNumber: String?) {
        _articleNumberState.value = ValidationUtils.validateText(articleNumber)
    }

    fun onSerialNumberChanged(serialNumber: String?) {
        _serialNumberState.value = ValidationUtils.validateText(serialNumber)
    }
}

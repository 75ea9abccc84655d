/*
 * Holds the address being edited for a plant and turns map or place picks into addresses through
 * the Geocoder. The address starts from the saved-state argument and is replaced whenever a
 * reverse lookup returns one. Four text fields are validated into separate state flows. A
 * use-location click revalidates all of them before emitting SetLocation with the current address.
 * Separately, changes of the cache's selected plant are forwarded as PlantChanged on the same
 * one-shot event flow.
 */
package com.quatefen.solarapp.plant_create_or_edit.location

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.location.Geocoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.extension.dropFirst
import app.core.plant.PlantsCache
import app.core.validation.ValidationState
import app.core.validation.ValidationState.Initial
import app.core.validation.ValidationUtils
import app.core.validation.toSingleState
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.quatefen.solarapp.plant_create_or_edit.extensions.getAddressFromLocation
import com.quatefen.solarapp.plant_create_or_edit.location.PlantLocationEvent.PlantChanged
import com.quatefen.solarapp.plant_create_or_edit.location.PlantLocationEvent.SetLocation
import common.model.address.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PlantLocationViewModel @Inject constructor(
    private val plantsCache: PlantsCache,
    private val geocoder: Geocoder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Falls back to an empty Address() when the argument is missing or was put in as null by
     * buildArguments.
     */
    private val _address: MutableStateFlow<Address> = MutableStateFlow(
        savedStateHandle.get<Address>(PlantLocationArguments.ARG_ADDRESS) ?: Address()
    )
    val address: StateFlow<Address> = _address.asStateFlow()

    /**
     * With default settings the shared flow has no replay or buffer, so emit waits for current
     * collectors, and an event sent while nobody collects getEvent() is dropped.
     */
    private val _event: MutableSharedFlow<PlantLocationEvent> = MutableSharedFlow()
    private val event: SharedFlow<PlantLocationEvent> = _event.asSharedFlow()

    /**
     * City field state
     */
    private val _cityState = MutableStateFlow<ValidationState>(Initial)
    private val cityState: StateFlow<ValidationState> = _cityState.asStateFlow()

    /**
     * Postal code field state
     */
    private val _postalCodeState = MutableStateFlow<ValidationState>(Initial)
    private val postalCodeState: StateFlow<ValidationState> = _postalCodeState.asStateFlow()

    /**
     * Street field state
     */
    private val _streetState = MutableStateFlow<ValidationState>(Initial)
    private val streetState: StateFlow<ValidationState> = _streetState.asStateFlow()

    /**
     * Street number field state
     */
    private val _streetNumberState = MutableStateFlow<ValidationState>(Initial)
    private val streetNumberState: StateFlow<ValidationState> = _streetNumberState.asStateFlow()

    /**
     * Validation state of all fields
     */
    private val validationState
        get() = listOf(
            _cityState.value,
            _postalCodeState.value,
            _streetState.value,
            _streetNumberState.value,
        ).toSingleState()

    init {
        // Collects for the view model's lifetime on the IO dispatcher; each selected-plant value
        // that passes dropFirst is announced as PlantChanged.
        viewModelScope.launch(Dispatchers.IO) {
            plantsCache.selectedPlantState
                .dropFirst()
                .onEach { _event.emit(PlantChanged) }
                .collect()
        }
    }

    fun onLocationChanged(position: LatLng) {
        viewModelScope.launch {
            // A null lookup result leaves the previous address untouched, so a failed reverse
            // geocode does not clear the current address.
            geocoder.getAddressFromLocation(position.latitude, position.longitude)?.let {
                _address.value = it
            }
        }
    }

    fun onLocationChanged(place: Place) {
        // A place without coordinates is ignored without launching a lookup.
        val coordinates = place.latLng ?: return
        viewModelScope.launch {
            geocoder.getAddressFromLocation(coordinates.latitude, coordinates.longitude)?.let {
                _address.value = it
            }
        }
    }

    /**
     * Each field setter stores only the validation result, not the text itself.
     */
    fun onCityChanged(city: String) {
        _cityState.value = ValidationUtils.validateText(city)
    }

    fun onPostalCodeChanged(postalCode: String) {
        _postalCodeState.value = ValidationUtils.validateText(postalCode)
    }

    fun onStreetChanged(street: String) {
        _streetState.value = ValidationUtils.validateText(street)
    }

    fun onStreetNumberChanged(streetNumber: String) {
        _streetNumberState.value = ValidationUtils.validateText(streetNumber)
    }

    fun onUseLocationClicked(
        city: String,
        postalCode: String,
        street: String,
        streetNumber: String
    ) {
        // All four fields are validated before the check, so every invalid field gets its state
        // updated rather than stopping at the first failure.
        onCityChanged(city)
        onPostalCodeChanged(postalCode)
        onStreetChanged(street)
        onStreetNumberChanged(streetNumber)

        // validationState is recomputed from the four current values on each read, so it reflects
        // the updates just made.
        if (validationState.isInvalid) return

        viewModelScope.launch {
            // The emitted address is the geocoded value held in address, not one built from the
            // four strings, which are only validated here.
            _event.emit(SetLocation(address.value))
        }
    }

    /**
     * These getters hand out read-only flows, so only this view model can change the event and
     * field states.
     */
    fun getEvent() = event

    fun getCityState() = cityState

    fun getPostalCodeState() = postalCodeState

    fun getStreetState() = streetState

    fun getStreetNumberState() = streetNumberState
}

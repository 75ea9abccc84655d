/*
 * Lets the user set a plant's address by tapping a map, picking a result from a place search, or
 * typing the address fields, and hands the address back to the calling screen. The view model's
 * address flow drives the search text, the map marker and the four text fields, while typed text,
 * map taps and chosen places flow back into the view model. The map and search are set up only
 * when the user has consented to the Google Maps template, and their views are hidden otherwise. A
 * SetLocation event from the view model makes the fragment publish the address through
 * ResultContract and navigate back.
 */
package com.quatefen.solarapp.plant_create_or_edit.location

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentTemplateIdType
import app.core.extension.FlowObserver
import app.core.extension.navigateBack
import app.core.extension.onTextChange
import app.core.extension.setFragmentResult
import app.core.extension.setValidationState
import app.core.extension.setVisible
import app.core.extension.text
import app.core.fragment_contracts.SingleFragmentResultContract
import app.core.viewbinding.viewBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.quatefen.solarapp.plant_create_or_edit.R
import com.quatefen.solarapp.plant_create_or_edit.databinding.FragmentPlantLocationBinding
import common.model.address.Address
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import logger.Logger

@AndroidEntryPoint(Fragment::class)
internal class PlantLocationFragment : Hilt_PlantLocationFragment(R.layout.fragment_plant_location) {

    /**
     * Key under which the caller receives the address built by getFinalAddress.
     */
    object ResultContract : SingleFragmentResultContract<Address>()

    companion object {
        /**
         * Zoom passed to newLatLngZoom each time the camera is centred on a new marker.
         */
        private const val DEFAULT_ZOOM_LEVEL = 12.0F

        fun newInstance(
            address: Address?
        ): PlantLocationFragment {
            return PlantLocationFragment().apply {
                // The address, which may be null, is stored in the arguments bundle, which
                // outlives fragment recreation, unlike constructor parameters.
                arguments = PlantLocationArguments.buildArguments(
                    address = address
                )
            }
        }
    }

    @Inject
    lateinit var consentServiceManager: ConsentServiceManager

    private val binding by viewBinding(FragmentPlantLocationBinding::bind)
    private val plantLocationViewModel: PlantLocationViewModel by viewModels()
    /**
     * Stays null until getMapAsync delivers the map, and forever when consent is missing, so
     * updateMapMarker does nothing in those cases.
     */
    private var map: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers start before the map exists, so an address emitted early cannot reach the map;
        // the getMapAsync callback reapplies the current address once it arrives.
        setupObservers()
        setupListeners()

        setupMap()
        setupLocationSearch()
    }

    /**
     * Keeps the coordinates and any other fields of the event's address but takes the current
     * contents of the four text fields, so the user's last edits win.
     */
    private fun getFinalAddress(
        address: Address
    ): Address {
        return address.copy(
            city = binding.textFieldCity.text,
            postCode = binding.textFieldPostalCode.text,
            street = binding.textFieldStreet.text,
            streetNumber = binding.textFieldStreetNumber.text
        )
    }

    private fun onAddressUpdate(
        address: Address?
    ) {
        updateSearch(address)
        updateMapMarker(address)
        updateTextFields(address)
    }

    private fun onEvent(
        event: PlantLocationEvent
    ) {
        // Both branches leave the screen, but only SetLocation sets a result, so PlantChanged
        // returns to the caller without an address.
        when (event) {
            is PlantLocationEvent.PlantChanged -> navigateBack()
            is PlantLocationEvent.SetLocation -> {
                setFragmentResult(
                    contract = ResultContract,
                    result = getFinalAddress(event.address)
                )
                navigateBack()
            }
        }
    }

    private fun setupInputObservers() {
        // Each edit is forwarded, so the view model sees the text as typed; the matching
        // validation state comes back through setupValidationObservers.
        binding.textFieldPostalCode.onTextChange { plantLocationViewModel.onPostalCodeChanged(it) }
        binding.textFieldCity.onTextChange { plantLocationViewModel.onCityChanged(it) }
        binding.textFieldStreet.onTextChange { plantLocationViewModel.onStreetChanged(it) }
        binding.textFieldStreetNumber.onTextChange { plantLocationViewModel.onStreetNumberChanged(it) }
    }

    private fun setupListeners() {
        binding.buttonUseLocation.setOnClickListener {
            plantLocationViewModel.onUseLocationClicked(
                city = binding.textFieldCity.text,
                postalCode = binding.textFieldPostalCode.text,
                street = binding.textFieldStreet.text,
                streetNumber = binding.textFieldStreetNumber.text
            )
        }
    }

    private fun setupLocationSearch() {
        // Without consent the search card is hidden and the autocomplete fragment is never
        // configured; updateSearch repeats this check before touching it.
        if (consentServiceManager.hasConsented(ConsentTemplateIdType.GOOGLE_MAPS).not()) {
            binding.cardSearch.setVisible(false)
            return
        }

        (childFragmentManager.findFragmentById(R.id.fragmentPlaces) as AutocompleteSupportFragment).apply {
            // Only coordinates are requested, so the Place passed to onLocationChanged carries its
            // LatLng and no other details.
            setPlaceFields(listOf(Place.Field.LAT_LNG))
            setHint(getString(app.core.R.string.hint_search_address))
            setOnPlaceSelectedListener(object : PlaceSelectionListener {
                override fun onPlaceSelected(place: Place) {
                    Logger.d(javaClass.simpleName, "place selected -> $place")
                    plantLocationViewModel.onLocationChanged(place)
                }

                override fun onError(status: Status) {
                    // A failed selection is only logged; the address stays as it was.
                    Logger.e(javaClass.simpleName, "place selection error -> $status")
                }
            })
        }
    }

    private fun setupMap() {
        if (consentServiceManager.hasConsented(ConsentTemplateIdType.GOOGLE_MAPS).not()) {
            binding.fragmentMap.setVisible(false)
            binding.barrierMap.setVisible(false)
            return
        }

        (childFragmentManager.findFragmentById(R.id.fragmentMap) as SupportMapFragment).apply {
            getMapAsync { googleMap ->
                map = googleMap

                // Shows the address that may have been emitted before the map was ready.
                updateMapMarker(plantLocationViewModel.address.value)
                // A tap on the map moves the plant location to the tapped position
                googleMap.setOnMapClickListener {
                    plantLocationViewModel.onLocationChanged(it)
                }
            }
        }
    }

    private fun setupObservers() {
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's, which outlives its view.
        FlowObserver(viewLifecycleOwner, plantLocationViewModel.address.onEach(::onAddressUpdate))
        FlowObserver(viewLifecycleOwner, plantLocationViewModel.getEvent().onEach(::onEvent))
        setupValidationObservers()
        setupInputObservers()
    }

    private fun setupValidationObservers() {
        FlowObserver(viewLifecycleOwner, plantLocationViewModel.getCityState().onEach {
            binding.textFieldCity.setValidationState(it)
        })

        FlowObserver(viewLifecycleOwner, plantLocationViewModel.getPostalCodeState().onEach {
            binding.textFieldPostalCode.setValidationState(it)
        })

        FlowObserver(viewLifecycleOwner, plantLocationViewModel.getStreetState().onEach {
            binding.textFieldStreet.setValidationState(it)
        })

        FlowObserver(viewLifecycleOwner, plantLocationViewModel.getStreetNumberState().onEach {
            binding.textFieldStreetNumber.setValidationState(it)
        })
    }

    private fun updateMapMarker(
        address: Address?
    ) {
        // A null address leaves any existing marker and camera position untouched, whereas
        // updateTextFields clears the fields.
        if (address == null) {
            return
        }

        map?.apply {
            val latLng = LatLng(address.latitude, address.longitude)
            // Replace any previous marker and center the camera on the new one
            clear()
            // For an address at latitude 52.52 and longitude 13.40, the map ends with one marker
            // at that point and the camera centred there at zoom 12.
            addMarker(MarkerOptions().position(latLng))
            moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM_LEVEL))
        }
    }

    private fun updateSearch(
        address: Address?
    ) {
        // Uses the same consent check as setupLocationSearch, since without consent the
        // autocomplete fragment was never configured and its card is hidden.
        if (consentServiceManager.hasConsented(ConsentTemplateIdType.GOOGLE_MAPS)
                .not() || address == null
        ) {
            return
        }
        (childFragmentManager.findFragmentById(R.id.fragmentPlaces) as AutocompleteSupportFragment)
            .setText(address.toAddressString())
    }

    private fun updateTextFields(
        address: Address?
    ) {
        // A null address or a null field gives an empty string, which clears the field.
        binding.textFieldCity.text = address?.city.orEmpty()
        binding.textFieldPostalCode.text = address?.postCode.orEmpty()
        binding.textFieldStreet.text = address?.street.orEmpty()
        binding.textFieldStreetNumber.text = address?.streetNumber.orEmpty()
    }
}

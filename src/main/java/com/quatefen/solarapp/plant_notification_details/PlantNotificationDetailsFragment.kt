/*
 * Shows a form for one plant notification and passes every user edit to
 * PlantNotificationDetailsViewModel, which holds the form state. onViewCreated first binds the two
 * bottom sheets, then the listeners, then the observers; the observer callbacks use the lateinit
 * bottom sheet fields, so this order must be kept. Four ViewModel flows, all scoped to the view
 * lifecycle, fill the form, show events, toggle the save button's loading state and mark invalid
 * fields. The notification type and user pickers are separate screens that send their choice back
 * through fragment results. After a successful save the fragment publishes true on its own
 * ResultContract and goes back.
 */
package com.quatefen.solarapp.plant_notification_details

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import app.core.extension.FlowObserver
import app.core.extension.getText
import app.core.extension.navigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.setFragmentResult
import app.core.extension.setText
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.fragment_contracts.SingleFragmentResultContract
import app.core.plant.PlantsCache
import app.core.view.bottom_sheet.BottomSheetView
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.plant_notification_details.databinding.FragmentPlantNotificationDetailsBinding
import com.quatefen.solarapp.plant_notification_details.extensions.getStringId
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationActionType
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationDetailsValidationState
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationEdit
import com.quatefen.solarapp.plant_notification_details.notification_type_selection.NotificationTypeSelectionFragment
import com.quatefen.solarapp.plant_notification_details.user_selection.UserSelectionFragment

import common.model.NotificationPermissionResolver
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.notifications.PlantNotification

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PlantNotificationDetailsFragment :
    Hilt_PlantNotificationDetailsFragment(R.layout.fragment_plant_notification_details) {

    /**
     * Carries true to the caller after a successful save; no result is set when the screen is left
     * for any other reason.
     */
    object ResultContract : SingleFragmentResultContract<Boolean>()

    private val binding by viewBinding(FragmentPlantNotificationDetailsBinding::bind)

    @Inject
    lateinit var notificationPermissionResolver: NotificationPermissionResolver

    @Inject
    lateinit var plantsCache: PlantsCache

    internal val plantNotificationDetailsViewModel: PlantNotificationDetailsViewModel by viewModels()

    private lateinit var notificationStatusBottomSheetView: BottomSheetView<ErrorStatusType>
    private lateinit var transmissionTimeBottomSheetView: BottomSheetView<ErrorTransmissionTimeType>

    /**
     * setFragmentResult runs before navigateBack so the result is stored while this fragment is
     * still active; PlantChanged leaves without a result.
     */
    private fun onEvent(event: PlantNotificationDetailsEvent) {
        when (event) {
            is PlantNotificationDetailsEvent.PlantChanged -> navigateBack()
            is PlantNotificationDetailsEvent.Error -> showMessage(event.error.message)
            is PlantNotificationDetailsEvent.Success -> {
                setFragmentResult(ResultContract, true)
                navigateBack()
            }
        }
    }

    private fun onLoadingState(loading: Boolean) {
        binding.buttonNotificationSave.loadingIf { loading }
    }

    /**
     * Nothing happens on null. Because the flow is filtered by id, this runs again only when the
     * id changes, so it does not overwrite the user's typing after each edit.
     */
    private fun onPlantNotification(plantNotification: PlantNotificationEdit?) {
        plantNotification ?: return
        val binding = binding
        binding.textNotificationName.setText(plantNotification.name ?: "")
        notificationStatusBottomSheetView.setValue(plantNotification.status)
        transmissionTimeBottomSheetView.setValue(plantNotification.transmissionTime)
        binding.buttonNotificationTypes.setSelectionItems(
            plantNotification.errorClasses.map {
                getString(it.getStringId())
            }
        )
        binding.buttonNotificationUsers.setSelectionItems(
            plantNotification.users.map {
                // The format string gets three arguments in this order: first name, last name,
                // e-mail address.
                requireContext().getString(app.core.R.string.notification_user_title).format(
                    it.firstName, it.lastName, it.emailAddress
                )
            }
        )

        // In EDIT mode a null canUpdate counts as false. In any other mode, create permission is
        // checked against the cached selected plant, and the result is false when no plant is
        // selected.
        val canEnable = if (plantNotification.actionType == PlantNotificationActionType.EDIT) {
            plantNotification.canUpdate == true
        } else {
            plantsCache.getSelectedPlant()?.let {
                notificationPermissionResolver.canCreate(it)
            } ?: false
        }

        binding.buttonNotificationSave.enabledIf { canEnable }
        // When saving is not allowed, the button gets an empty click handler. When it is allowed,
        // the handler reads the name text and both bottom sheet selections at click time rather
        // than at bind time.
        binding.buttonNotificationSave.setOnClickListener(
            if (canEnable) {
                { plantNotificationDetailsViewModel.onSaveClicked(
                    this.binding.textNotificationName.getText(),
                    notificationStatusBottomSheetView.selectedItem,
                    transmissionTimeBottomSheetView.selectedItem
                ) }
            } else {
                {}
            }
        )
    }

    /**
     * Null is ignored; each part of the validation state goes to the matching input view.
     */
    private fun onValidationState(validationState: PlantNotificationDetailsValidationState?) {
        validationState ?: return
        val binding = binding
        binding.textNotificationName.setValidationState(validationState.name)
        transmissionTimeBottomSheetView.setValidationState(validationState.transmissionTime)
        notificationStatusBottomSheetView.setValidationState(validationState.status)
        binding.buttonNotificationUsers.setValidationState(validationState.users)
        binding.buttonNotificationTypes.setValidationState(validationState.notificationTypes)
    }

    /**
     * Both sheets are looked up by id under the binding root. They must be assigned here before
     * any observer fires.
     */
    private fun setupBottomSheet() {
        notificationStatusBottomSheetView = binding.root.findViewById(
            R.id.notificationStatusBottomSheet
        )
        notificationStatusBottomSheetView.mapValueAsString { status ->
            when (status) {
                // Only ACTIVE gets the active label; every other status value is shown as
                // inactive.
                ErrorStatusType.ACTIVE -> requireContext().getString(app.core.R.string.status_active)
                else -> requireContext().getString(app.core.R.string.status_inactive)
            }
        }
        notificationStatusBottomSheetView.setItems(ErrorStatusType.allCases)
        // Null selections are dropped for status, while the transmission time listener below
        // forwards its value unchanged.
        notificationStatusBottomSheetView.onItemChanged {
            if (it != null) {
                plantNotificationDetailsViewModel.onStatusChanged(it)
            }
        }

        transmissionTimeBottomSheetView = binding.root.findViewById(
            R.id.transmissionTimeBottomSheet
        )
        transmissionTimeBottomSheetView.mapValueAsString { status ->
            when (status) {
                ErrorTransmissionTimeType.END_OF_DAY -> getString(app.core.R.string.notification_transmission_time_end_of_day)
                ErrorTransmissionTimeType.IMMEDIATELY -> getString(app.core.R.string.notification_transmission_time_immediately)
            }
        }
        transmissionTimeBottomSheetView.setItems(
            ErrorTransmissionTimeType.allCases
        )
        transmissionTimeBottomSheetView.onItemChanged {
            plantNotificationDetailsViewModel.onTransmissionTimeChanged(it)
        }
    }

    private fun setupFragmentResultListeners() {
        // Each result is keyed by the class name of the selection screen's contract
        with(NotificationTypeSelectionFragment.ResultContract) {
            // The key is the contract object's class name, so the selection screen must send its
            // result under the same key.
            setFragmentResultListener(javaClass.name) { _, bundle ->
                val notificationTypes = fromBundle(bundle)
                plantNotificationDetailsViewModel.onNotificationTypesChanged(notificationTypes)
            }
        }
        with(UserSelectionFragment.ResultContract) {
            setFragmentResultListener(javaClass.name) { _, bundle ->
                val users = fromBundle(bundle)
                plantNotificationDetailsViewModel.onUsersChanged(users)
            }
        }
    }

    /**
     * The result listeners are registered before any click can open a selection screen, so a
     * returned choice is always caught.
     */
    private fun setupListeners() {
        setupFragmentResultListeners()
        with(binding) {
            buttonNotificationTypes.setOnClickListener {
                // Opens the picker with the ViewModel's current types so it starts from the
                // existing selection; the user button below works the same way.
                navigateWithSlideInAnimation(
                    NotificationTypeSelectionFragment.newInstance(
                        plantNotificationDetailsViewModel.notificationTypes
                    )
                )
            }
            buttonNotificationUsers.setOnClickListener {
                navigateWithSlideInAnimation(
                    UserSelectionFragment.newInstance(
                        plantNotificationDetailsViewModel.users
                    )
                )
            }
            editNotificationName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                // Sends the name to the ViewModel after each change; a null Editable becomes a
                // null name.
                override fun afterTextChanged(s: Editable?) {
                    plantNotificationDetailsViewModel.onNameChanged(s?.toString())
                }
            })
        }
    }

    /**
     * Each FlowObserver is tied to viewLifecycleOwner, so collection follows the view's lifecycle
     * rather than the fragment's.
     */
    private fun setupObservers() {
        FlowObserver(
            viewLifecycleOwner,
            plantNotificationDetailsViewModel.plantNotification
                .distinctUntilChangedBy { it.id }
                .onEach(::onPlantNotification)
        )
        FlowObserver(
            viewLifecycleOwner,
            plantNotificationDetailsViewModel.event
                .onEach(::onEvent)
        )
        FlowObserver(
            viewLifecycleOwner,
            plantNotificationDetailsViewModel.loadingState
                .onEach(::onLoadingState)
        )
        FlowObserver(
            viewLifecycleOwner,
            plantNotificationDetailsViewModel.validationState
                .onEach(::onValidationState)
        )
    }

    /**
     * The bottom sheets are set up first, so the lateinit fields are assigned before
     * setupObservers can call the callbacks that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setupListeners()
        setupObservers()
    }

    companion object {
        /**
         * The notification defaults to null; buildArguments turns the given value into the
         * fragment arguments.
         */
        fun newInstance(plantNotification: PlantNotification? = null): PlantNotificationDetailsFragment {
            val fragment = PlantNotificationDetailsFragment()
            fragment.arguments = fragment.buildArguments(plantNotification)
            return fragment
        }
    }
}

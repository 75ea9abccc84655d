/*
 * ViewModel for a screen that creates or edits one notification of a solar plant. The notification
 * being edited is held in a single state flow, built from the saved-state handle, and each field
 * change replaces it with a copy. onSaveClicked validates the input, publishes the result and then
 * starts a create or update call, depending on the action type. Those calls run on the IO
 * dispatcher, switch the loading flag on and off, and report the outcome through a channel of
 * one-shot events. Once started, it also reports changes of the selected plant as a PlantChanged
 * event.
 */
package com.quatefen.solarapp.plant_notification_details

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.extension.dropFirst
import app.core.plant.PlantsCache
import app.core.validation.ValidationUtils

import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationActionType
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationDetailsValidationState
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationEdit
import com.quatefen.solarapp.plant_notification_details.model.PlantNotificationEditMapper

import common.api.response.ApiResponse
import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.notifications.request.CreateNotificationInput
import common.model.notifications.request.UpdateNotificationInput
import common.model.plant.PlantUser
import common.model.user.UserLimited
import common.repository.NotificationsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PlantNotificationDetailsViewModel @Inject constructor(
    private val plantsCache: PlantsCache,
    private val notificationsRepository: NotificationsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The mapper runs once, at construction. After that, every setter below replaces the value
     * with a copy, so collectors see each edit as a new emission.
     */
    private val _plantNotification =
        MutableStateFlow(PlantNotificationEditMapper.map(fromSavedStateHandle(savedStateHandle)))
    val plantNotification = _plantNotification.asStateFlow()

    /**
     * A channel built with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _event = Channel<PlantNotificationDetailsEvent>()
    val event = _event.receiveAsFlow()

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Stays null until the first save attempt, so no field is marked invalid before the user
     * presses save.
     */
    private val _validationState = MutableStateFlow<PlantNotificationDetailsValidationState?>(null)
    val validationState = _validationState.asStateFlow()

    init {
        observeSelectedPlant()
    }

    private fun createNotification(
        name: String,
        status: ErrorStatusType,
        transmissionTime: ErrorTransmissionTimeType
    ) {
        // Returns without launching anything when no plant is selected. Unlike update, the plant
        // id comes from the cache, not from the edited notification.
        val plantId = plantsCache.getSelectedPlant()?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            onLoading(true)
            // Error classes and users come from the current state at the moment the coroutine
            // runs, not from parameters. Users are sent as their terminal ids converted to
            // strings.
            val result = notificationsRepository.createNotification(
                CreateNotificationInput(
                    errorClasses = notificationTypes,
                    name = name,
                    plantId = plantId.toLong(),
                    status = status,
                    users = users.map { it.terminalId.toString() },
                    transmissionTime = transmissionTime
                )
            )
            if (result is ApiResponse.Success) {
                val notification = result.data
                _event.send(PlantNotificationDetailsEvent.Success)
            }
            if (result is ApiResponse.Failure) {
                // Only the first error is forwarded. A failure with an empty error list sends no
                // event, but the loading flag is still cleared below.
                result.errors.firstOrNull()?.let {
                    _event.send(PlantNotificationDetailsEvent.Error(it))
                }
            }
            onLoading(false)
        }
    }

    private fun observeSelectedPlant() {
        viewModelScope
            .launch(Dispatchers.IO) {
                // Null plants are skipped and only changes of id pass through, so ids 5, 5, 7
                // yield 5 and 7. dropFirst is applied to that stream before any PlantChanged event
                // is sent.
                plantsCache.selectedPlantState
                    .filterNotNull()
                    .distinctUntilChangedBy { it.id }
                    .dropFirst()
                    .onEach {
                        _event.send(PlantNotificationDetailsEvent.PlantChanged)
                    }.collect()
            }
    }

    private fun onLoading(loading: Boolean) {
        _loadingState.value = loading
    }

    private fun updateNotification(
        name: String,
        status: ErrorStatusType?,
        transmissionTime: ErrorTransmissionTimeType
    ) {
        // Both ids come from the edited notification, and if either is null nothing is sent and
        // loading stays off.
        val notificationId = plantNotification.value.id ?: return
        val plantId = plantNotification.value.plantId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            onLoading(true)

            val result = notificationsRepository.updateNotification(
                input = UpdateNotificationInput(
                    errorClasses = notificationTypes,
                    id = notificationId,
                    name = name,
                    plantId = plantId,
                    status = status ?: ErrorStatusType.INACTIVE,
                    transmissionTime = transmissionTime,
                    users = users.map { it.terminalId.toString() },
                )
            )

            if (result is ApiResponse.Success) {
                val notification = result.data
                _event.send(PlantNotificationDetailsEvent.Success)
            }
            if (result is ApiResponse.Failure) {
                result.errors.firstOrNull()?.let {
                    _event.send(PlantNotificationDetailsEvent.Error(it))
                }
            }
            onLoading(false)
        }
    }

    /**
     * These getters read the live state each time, so create and update use whatever selections
     * are current when their coroutine builds the request.
     */
    val notificationTypes: List<ErrorClassType>
        get() = _plantNotification.value.errorClasses

    val users: List<UserLimited>
        get() = _plantNotification.value.users

    fun onNameChanged(name: String?) {
        _plantNotification.value = _plantNotification.value.copy(name = name)
    }

    fun onNotificationTypesChanged(errorClasses: List<ErrorClassType>) {
        _plantNotification.value = _plantNotification.value.copy(errorClasses = errorClasses)
    }

    /**
     * The name, status and transmission time are validated from the arguments, while users and
     * error classes are validated from the stored state.
     */
    fun onSaveClicked(
        messageName: String,
        status: ErrorStatusType?,
        transmissionTime: ErrorTransmissionTimeType?
    ) {
        val plantNotification = plantNotification.value
        val validationState = PlantNotificationDetailsValidationState(
            name = ValidationUtils.validateText(messageName),
            transmissionTime = ValidationUtils.validateNotNull(transmissionTime),
            status = ValidationUtils.validateNotNull(status),
            users = ValidationUtils.validateNotNullOrEmpty(plantNotification.users),
            notificationTypes = ValidationUtils.validateNotNullOrEmpty(plantNotification.errorClasses),
        )
        // Published before the early return, so the UI can mark invalid fields even when nothing
        // is saved.
        _validationState.value = validationState
        // The explicit null checks smart-cast status and transmissionTime to non-null types for
        // the calls below. Without them, the create call would not compile.
        if (status == null || transmissionTime == null || validationState.isInvalid()) {
            return
        }
        // Two independent checks: an action type that is neither EDIT nor CREATE saves nothing.
        if (plantNotification.actionType == PlantNotificationActionType.EDIT) {
            updateNotification(messageName, status, transmissionTime)
        }
        if (plantNotification.actionType == PlantNotificationActionType.CREATE) {
            createNotification(messageName, status, transmissionTime)
        }
    }

    fun onStatusChanged(status: ErrorStatusType?) {
        _plantNotification.value = _plantNotification.value.copy(status = status)
    }

    fun onTransmissionTimeChanged(transmissionTime: ErrorTransmissionTimeType?) {
        _plantNotification.value = _plantNotification.value.copy(transmissionTime = transmissionTime)
    }

    /**
     * Each PlantUser is converted into a UserLimited by copying its id, email address, terminal
     * id, first name and last name.
     */
    fun onUsersChanged(users: List<PlantUser>) {
        _plantNotification.value =
            _plantNotification.value
                .copy(users = users.map { UserLimited(id = it.id, emailAddress = it.emailAddress, terminalId = it.terminalId, firstName = it.firstName, lastName = it.lastName)
    })
    }
}

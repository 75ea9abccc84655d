/*
 * Backs a screen that creates a new solar plant or edits an existing one, with the choice taken
 * from a navigation argument. That argument seeds two copies of the plant: one exposed as the
 * saved state and one working copy that the change handlers update field by field. Name, installed
 * power, construction date and address each have a validation flow. onSubmit revalidates these
 * from the working copy, calls the create or update endpoint, reports progress and results through
 * a one-shot event flow, and on success resets both copies to the plant the server returned. The
 * init block keeps the update-permission flag in step with the cache's selected plant.
 */
package com.quatefen.solarapp.plant_create_or_edit

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Session
import app.core.plant.PlantsCache
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import app.core.validation.toSingleState
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction
import com.quatefen.solarapp.plant_create_or_edit.model.PlantEdit
import com.quatefen.solarapp.plant_create_or_edit.model.PlantEditMapper
import common.api.response.ApiResponse
import common.date.DateTime
import common.model.Currency
import common.model.Plant
import common.model.PlantPermissionResolver
import common.model.address.Address
import common.model.image.ImageFile
import common.model.plant.ChartPreference
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.restApi.plant.InstallationType
import common.user.QuatefenSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlantCreateOrEditViewModel @Inject constructor(
    private val plantsRepository: PlantsRepository,
    private val plantsCache: PlantsCache,
    private val session: QuatefenSession,
    private val userRepository: UserRepository,
    private val plantPermissionResolver: PlantPermissionResolver,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Each validation flow starts as Initial, so a field shows no verdict until its handler runs;
     * onSubmit re-runs the handlers so every field gets judged.
     */
    private val _plantNameState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val plantNameState: StateFlow<ValidationState> = _plantNameState

    private val _plantInstalledPowerState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val plantInstalledPowerState: StateFlow<ValidationState> = _plantInstalledPowerState

    private val _constructionDateState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val constructionDateState: StateFlow<ValidationState> = _constructionDateState

    private val _addressState = MutableStateFlow<ValidationState>(ValidationState.Initial)
    val addressState: StateFlow<ValidationState> = _addressState

    /**
     * When the argument is missing this is null, both plant copies are mapped from null, and
     * onSubmit returns before making any request.
     */
    val plantAction = savedStateHandle.get<PlantCreateOrEditAction?>("arg_plant_edit_action")

    private val _plant = MutableStateFlow(PlantEditMapper.map(plantAction?.plant))
    val plant = _plant.asStateFlow()

    /**
     * Holds the unsaved edits; it becomes equal to _plant again only after a successful submit.
     */
    private val _plantEdited = MutableStateFlow(PlantEditMapper.map(plantAction?.plant))

    private val _plantImage = MutableStateFlow<Uri?>(null)
    val plantImage = _plantImage.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is lost rather than shown later.
     */
    private val _plantCreateOrEditEvent = MutableSharedFlow<PlantCreateOrEditEvent>()
    val plantCreateOrEditEvent: SharedFlow<PlantCreateOrEditEvent> = _plantCreateOrEditEvent

    /**
     * Stays false until the cache publishes details for the same plant id that is being edited.
     */
    private val _canUpdate = MutableStateFlow(false)
    val canUpdate: StateFlow<Boolean> = _canUpdate.asStateFlow()

    init {
        viewModelScope.launch {
            plantsCache.selectedPlantDetails.collect {
                val planEdit = _plant.value
                // The cache id is a string, so the edit id is compared in string form; details for
                // any other plant, or null details, leave the flag unchanged.
                if (it?.id != planEdit.id.toString()) return@collect
                _canUpdate.value = plantPermissionResolver.canUpdate(it)
            }
        }
    }

    private suspend fun createPlant(userId: Long, plantEdit: PlantEdit, plantImage: ImageFile?): ApiResponse<Plant> {

        return plantsRepository.createPlantWithMetadataForCurrentUser(
            currentUserId = userId,
            plant = PlantEditMapper.toCreatePlantRequest(
                from = plantEdit,
                file = plantImage,
            ),
        )
    }

    private fun getPlantEditValidationState(): ValidationState {
        return listOf(
            plantNameState.value,
            plantInstalledPowerState.value,
            constructionDateState.value,
            addressState.value,
        ).toSingleState()
    }

    private suspend fun updatePlant(plantEdit: PlantEdit, plantImage: ImageFile?): ApiResponse<Plant> {

        // An edit without an id fails locally, with no request sent.
        val id = plantEdit.id ?: return ApiResponse.failure()
        val response = plantsRepository.updatePlantWithMetadata(
            plantId = id.toInt(),
            updatePlant = PlantEditMapper.toUpdatePlantRequest(
                from = plantEdit,
                file = plantImage,
            ),
        )

        // The cache changes only when the server accepts the update; a failure leaves the cached
        // plant unchanged.
        if (response is ApiResponse.Success) {
            plantsCache.editSelectedPlant(response.data)
        }
        return response
    }

    /**
     * Validation runs even for null, so clearing the address marks it invalid while the working
     * copy keeps the last address.
     */
    fun onAddressChanged(address: Address?) {
        _addressState.value = ValidationUtils.validateAddress(address)
        if (address == null) return
        _plantEdited.value = _plantEdited.value.copy(address = address)
    }

    /**
     * Optional fields like this one have no validation; a null value is ignored and the previous
     * choice stays.
     */
    fun onChartPreferenceChanged(chartPreference: ChartPreference?) {
        if (chartPreference == null) return
        _plantEdited.value = _plantEdited.value.copy(chartPreference = chartPreference)
    }

    fun onConstructionDateChanged(dateTime: DateTime?) {
        _constructionDateState.value = ValidationUtils.validateNotNull(dateTime)
        if (dateTime == null) return
        _plantEdited.value = _plantEdited.value.copy(installationDate = dateTime)
    }

    fun onCurrencyChanged(currency: Currency?) {
        if (currency == null) return
        _plantEdited.value = _plantEdited.value.copy(currency = currency)
    }

    fun onFeedInCompensationChanged(feedInCompensation: Double?) {
        if (feedInCompensation == null) return
        _plantEdited.value = _plantEdited.value.copy(feedInCompensation = feedInCompensation)
    }

    /**
     * A null uri does not clear an image already picked, so shouldUploadImage stays true once any
     * image was chosen.
     */
    fun onImageChanged(uri: Uri?) {
        if (uri == null) return
        _plantImage.value = uri
    }

    fun onImageCreationStarted() {
        viewModelScope.launch { _plantCreateOrEditEvent.emit(PlantCreateOrEditEvent.Loading) }
    }

    fun onInstalledPowerChanged(power: Double?) {
        _plantInstalledPowerState.value = ValidationUtils.validateNotNull(power)
        if (power == null) return
        _plantEdited.value = _plantEdited.value.copy(installedCapacity = power)
    }

    /**
     * The name is stored even when invalid, so the working copy always mirrors the text field.
     */
    fun onNameChanged(plantName: String) {
        _plantNameState.value = ValidationUtils.validateText(plantName)
        _plantEdited.value = _plantEdited.value.copy(name = plantName)
    }

    fun onPowerPurchaseCompensationChanged(powerPurchaseCompensation: Double?) {
        if (powerPurchaseCompensation == null) return
        _plantEdited.value = _plantEdited.value.copy(purchaseCompensation = powerPurchaseCompensation)
    }

    /**
     * The snapshot is taken first; the handler calls below write the same values back and only
     * refresh the four validation states.
     */
    fun onSubmit(plantImage: ImageFile?) {
        val plantEdit = _plantEdited.value

        // For example, if the user never touched the date, its state is still Initial; passing the
        // stored date through its handler turns it into a real verdict before the check below.
        onNameChanged(plantEdit.name)
        onInstalledPowerChanged(plantEdit.installedCapacity)
        onConstructionDateChanged(plantEdit.installationDate)
        onAddressChanged(plantEdit.address)

        viewModelScope.launch {
            // The states were set synchronously above, so this check sees the values just derived
            // from the snapshot.
            if (getPlantEditValidationState().isInvalid) {
                _plantCreateOrEditEvent.emit(PlantCreateOrEditEvent.Error(null))
                return@launch
            }

            _plantCreateOrEditEvent.emit(PlantCreateOrEditEvent.Loading)

            // With no signed-in user the email is empty; if the lookup then finds no user, a
            // create request goes out with user id 0.
            val userEmail = session.user?.email.orEmpty()
            val authenticatedUser = userRepository.findUser(userEmail).dataOrNull
            // The else branch covers a null action and exits without emitting Success or Error.
            val response = when (plantAction) {
                is PlantCreateOrEditAction.Create -> createPlant(
                    userId = authenticatedUser?.id ?: 0L,
                    plantEdit = plantEdit,
                    plantImage = plantImage,
                )

                is PlantCreateOrEditAction.Edit -> updatePlant(plantEdit, plantImage)

                else -> return@launch
            }

            when (response) {
                is ApiResponse.Success -> {
                    val plant = response.data

                    (session as Session).lastPlantUpdate = System.currentTimeMillis()

                    plantsCache.selectPlant(plant)

                    _plantCreateOrEditEvent.emit(PlantCreateOrEditEvent.Success(plant))

                    // Both copies are reset to the saved plant, so later edits start from what the
                    // server returned, including its id.
                    _plant.value = PlantEditMapper.map(plant)
                    _plantEdited.value = _plant.value // init edited
                }

                is ApiResponse.Failure -> {
                    // Only the first server error is forwarded; an empty error list gives
                    // Error(null), the same event as a local validation failure.
                    val errors = response.errors
                    _plantCreateOrEditEvent.emit(PlantCreateOrEditEvent.Error(errors.firstOrNull()))
                }
            }
        }
    }

    fun onTypeChanged(type: InstallationType?) {
        if (type == null) return
        _plantEdited.value = _plantEdited.value.copy(installationType = type)
    }

    fun shouldUploadImage(): Boolean {
        return _plantImage.value != null
    }
}

/*
 * Keeps a view's Plenticoins state: whether the feature flag allows it, the coin balance, the
 * result of adding card codes, and a loading indicator, each exposed as a read-only StateFlow.
 * Dependencies are injected in init, so no method may run before construction ends. Adding codes
 * posts them to the repository and, on success, reloads the balance in the same coroutine. Loading
 * first checks the feature flag, then fetches the balance and reports an error at most once while
 * the shared error notice is marked as shown.
 */
package com.quatefen.solarapp.android.main

import androidx.lifecycle.viewModelScope
import app.core.event.UiEvent
import app.core.helper.BaseAVM
import app.core.notice.ErrorNoticeRepository
import com.quatefen.solarapp.android.App
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.model.featureflag.FeatureFlagName
import common.repository.FeatureFlagRepository
import common.repository.PlenticoinsRepository
import common.user.QuatefenSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Viewmodel to load and show plenticoins and to add card codes.
 */
class PlenticoinsViewModel(app: App) : BaseAVM(app) {

    @Inject
    lateinit var quatefenSession: QuatefenSession

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    @Inject
    lateinit var errorNoticeRepository: ErrorNoticeRepository

    @Inject
    lateinit var plenticoinsRepository: PlenticoinsRepository

    private val _isPlenticoinsEnabledState = MutableStateFlow(false)
    /**
     * Stays false until the first loadPlenticoins call has read the feature flag.
     */
    val isPlenticoinsEnabledState = _isPlenticoinsEnabledState.asStateFlow()

    /**
     * Starts as Success, which here means idle rather than loading.
     */
    protected val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent> = _loadingEvent

    private val _plenticoinsState = MutableStateFlow<UiEvent?>(null)
    val plenticoinsState: StateFlow<UiEvent?> = _plenticoinsState

    protected val _addPlenticoinsCardCodes = MutableStateFlow<UiEvent?>(null)
    val addPlenticoinsCardCodes = _addPlenticoinsCardCodes.asStateFlow()

    init {
        // Fills the lateinit fields above; reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        app.appComponent.inject(this)
    }

    fun addPlenticoinCardCodes(codes: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingEvent.update { UiEvent.Loading }
            val plenticoins = plenticoinsRepository.addPlenticoinCardCodes(codes)
            // A null or an empty result both count as failure; either way loading returns to
            // Success so the indicator stops.
            if (plenticoins.isNullOrEmpty()) {
                _addPlenticoinsCardCodes.value = UiEvent.Error(ApiResponseError(System.currentTimeMillis().toString()))
                _loadingEvent.update { UiEvent.Success }
            } else {
                // Runs within this coroutine, so the refreshed balance is set before the add
                // result is published.
                loadPlenticoins()
                _addPlenticoinsCardCodes.value = UiEvent.Data(plenticoins)
                _loadingEvent.update { UiEvent.Success }
            }
        }
    }

    /**
     * Resetting the added codes to null lets the next identical result be observed again, since a
     * StateFlow does not re-emit an equal value. The balance is kept for every screen showing it.
     */
    fun clear() {
        _addPlenticoinsCardCodes.value = null
    }

    fun getPlenticoins() {
        viewModelScope.launch(Dispatchers.IO) {
            loadPlenticoins()
        }
    }

    /**
     * Suspends on the caller's dispatcher; getPlenticoins runs it on IO.
     */
    suspend fun loadPlenticoins() {
        val isPlenticoinsEnabled = featureFlagRepository.getFeatureFlag(
            name = FeatureFlagName.Plenticoins,
            accessToken = quatefenSession.accessToken
        )?.value ?: false
        _isPlenticoinsEnabledState.value = isPlenticoinsEnabled
        // When disabled, plenticoinsState keeps whatever value it last held.
        if (!_isPlenticoinsEnabledState.value) return // only fetching plenticoins, if the feature flag is enabled

        val response = plenticoinsRepository.getPlenticoins()
        val plenticoins = response?.dataOrNull
        // A Success response with null data is still handled as an error.
        if (response is ApiResponse.Success && plenticoins != null) {
            _plenticoinsState.value = UiEvent.Data(plenticoins)
        } else { // error
            // The shown flag is shared through the repository and is not reset here, so after one
            // error later failures leave the state unchanged.
            if (errorNoticeRepository.isErrorShownState.value == true) return // already shown error
            errorNoticeRepository.updateIsErrorShown(true)
            _plenticoinsState.value = UiEvent.Error(null)
        }
    }

}

/*
 * View model that loads a plant's inverters, pairs each one with a serial number from SnResolver,
 * and publishes the result as a DataResponse through inverters. While the fetch runs, loadingEvent
 * reports Loading, and it reports Success afterwards. The injected fields are filled in init, so
 * they are set before loadInverters can be called.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppSettings
import app.core.event.UiEvent
import app.core.helper.BaseAVM
import app.core.util.DataResponse
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.util.SnResolver
import common.model.SnInverter
import common.repository.InvertersRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShopProAVM(app: App) : BaseAVM(app) {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var invertersRepository: InvertersRepository

    @Inject
    lateinit var snResolver: SnResolver

    private val _inverters = MutableLiveData<DataResponse<List<SnInverter>>>()
    val inverters: LiveData<DataResponse<List<SnInverter>>> get() = _inverters

    protected val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent> get() = _loadingEvent

    init {
        app.appComponent.inject(this)
    }

    fun loadInverters(plantId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loadingEvent.value = UiEvent.Loading
            // plantId must be numeric, because toLong throws otherwise. A null list from the
            // repository becomes an Error carrying networkError, while an empty list is still a
            // Success.
            val response = invertersRepository
                .getPlantInverters(plantId.toLong())
                ?.map {
                    SnInverter(
                        it.let(snResolver::getSerialNumber),
                        it
                    )
                }
                ?.let { DataResponse.Success(it) }
                ?: DataResponse.Error(networkError)

            // postValue is used because this runs on an IO thread. Observers may receive the value
            // after loadingEvent has already switched back to Success.
            _inverters.postValue(response)
            _loadingEvent.value = UiEvent.Success
        }
    }

}

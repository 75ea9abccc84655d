/*
 * Loads a plant's inverters with their resolved serial numbers into LiveData, the same way as the
 * service view model, and builds shop URLs from resource base strings and inverter serial numbers.
 * The smart warranty URL appends all serials as one Base64 path segment. The battery and
 * extend-warranty URLs append a single trimmed serial after "=". The injected fields are filled in
 * init, before any method runs.
 */
package com.quatefen.solarapp.android.vm.pro

import android.util.Base64
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.util.SnResolver

import common.model.InvertersListItem
import common.model.SnInverter
import common.repository.InvertersRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class ShopProAVM(app: App) : BaseAVM(app) {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var invertersRepository: InvertersRepository

    @Inject
    lateinit var snResolver: SnResolver

    init {
        app.appComponent.inject(this)
    }

    private val _inverters = MutableLiveData<DataResponse<out List<SnInverter>>>()
    val inverters: LiveData<DataResponse<out List<SnInverter>>>
            get() = _inverters

    fun loadInverters(plantId: String) {
        // Progress is shown on entry and hidden after the result is posted, on both branches.
        launch {
            showProgress(true)
            // plantId must hold a decimal number, because toLong throws otherwise.
            val plantIdL = plantId.toLong()
            val inverters = invertersRepository.getPlantInverters(plantIdL)
            // A null result from the repository posts networkError, while an empty list posts
            // Success with no items.
            if (inverters != null) {
                val snInverters = mutableListOf<SnInverter>()
                for (inverter in inverters) {
                    val sn = snResolver.getSerialNumber(inverter)
                    snInverters.add(SnInverter(sn, inverter))
                }
                _inverters.postValue(DataResponse.Success(snInverters))
            } else {
                _inverters.postValue(DataResponse.Error(networkError))
            }
            showProgress(false)
        }
    }

    fun getSmartWarrantyUrl(inverters: List<InvertersListItem>): String {
        val domain = getString(R.string.shop_smart_warranty_url)
        Log.v("S/W-DOMAIN","$domain/${invertersToBase64(inverters)}")
        // The encoding is computed again here rather than reused from the log line, and it forms
        // the path segment after "/".
        return "$domain/${invertersToBase64(inverters)}"
    }

    fun getEnableBatteryUrl(inverter: InvertersListItem): String {
        val domain = getString(R.string.shop_enable_battery_url)
        // Trimming removes surrounding whitespace, so a serial " SN1 " yields the base string
        // followed by "=SN1".
        return "$domain=${inverter.serialNumber.trim()}"
    }
    fun getExtendWarrantyUrl(inverter: InvertersListItem): String {
        val domain = getString(R.string.shop_extend_warranty_url)
        // Built the same way as the battery URL, but from the extend-warranty base string.
        return "$domain=${inverter.serialNumber.trim()}"
    }

    // Comma-joined serial numbers, UTF-8 encoded, as unwrapped Base64
    private fun invertersToBase64(inverter: List<InvertersListItem>): String {
        // Serials "A" and "B" join to "A,B", which encodes to "QSxC". An empty list joins to ""
        // and encodes to "".
        val serials = inverter.joinToString(",") {
            it.serialNumber
        }
        val serialsByteArray = serials.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(serialsByteArray, Base64.NO_WRAP)
    }

    fun isDetailedView(): Boolean {
        // Reads the view mode from AppSettings on each call, so it is never cached here.
        return settings.isDetailedViewMode()
    }
}

/*
 * Connects a home screen to the plant data and inverter controllers by exposing their LiveData and
 * starting loads in coroutines. Each load shows progress, awaits the controller call, then hides
 * progress. loadPrimary and reloadData request inverters only when the plant data call returns
 * true. Injection in init must run before either LiveData field is read.
 */
package com.quatefen.solarapp.android.vm.pro

import androidx.lifecycle.LiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.controllers.InvertersController
import com.quatefen.solarapp.android.controllers.InvertersControllerData
import com.quatefen.solarapp.android.controllers.PlantDataController
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.view.menu.home.HomeAVMInterface

import common.model.Plant
import common.model.aggregated.PlantData

import javax.inject.Inject

import kotlinx.coroutines.launch

class DetailsHomeAVM(app: App) : BaseAVM(app), HomeAVMInterface {

    @Inject
    lateinit var plantDataController: PlantDataController

    @Inject
    lateinit var invertersController: InvertersController

    @Inject
    lateinit var settings: AppSettings

    private val TAG = DetailsHomeAVM::class.java.simpleName

    private val data: LiveData<DataResponse<List<PlantData>>>

    val inverters: LiveData<DataResponse<InvertersControllerData>>

    init {
        // Must come first, because the next two lines read lateinit controllers that throw if
        // accessed before injection.
        app.appComponent.inject(this)
        // Keeps the controller's LiveData reference, so results of loads and clear() on the
        // controller reach observers here.
        data = plantDataController.data
        inverters = invertersController.inverters
    }

    override fun getData(): LiveData<DataResponse<List<PlantData>>> {
        return data
    }

    override fun clear() {
        plantDataController.clear()
    }

    override fun loadPrimary(plant: Plant) {
        // Inverters load only after today's data reports success, and after progress is hidden, so
        // the inverter request runs without the indicator.
        launch {
            showProgress(true)
            val result = plantDataController.loadTodays(plant)
            showProgress(false)
            if (result) {
                invertersController.loadInverters(plant)
            }
        }
    }

    override fun loadAll(plant: Plant) {
        // Unlike loadPrimary and reloadData, no inverter load follows, whatever the result.
        launch {
            showProgress(true)
            plantDataController.loadAll(plant)
            showProgress(false)
        }
    }

    override fun reloadData(plant: Plant, expanded: Boolean) {
        launch {
            showProgress(true)
            // expanded is passed straight to the controller; a false result skips the inverter
            // reload.
            val result = plantDataController.reloadData(plant, expanded)
            showProgress(false)
            if (result) {
                invertersController.loadInverters(plant)
            }
        }
    }

    override fun isDetailedView(): Boolean {
        return settings.isDetailedViewMode
    }

    override fun openGenerationOnLoad(): Boolean {
        return plantDataController.openGenerationViewOnLoad
    }
}

/*
 * Backs the home screen by exposing plant data and history as LiveData taken from injected
 * controllers, and by starting loads as coroutines on the IO dispatcher. Each load wraps the
 * plant-data call in showProgress(true) and showProgress(false). History is fetched only after a
 * primary load or a reload reports success, and loadAll never fetches it. Injection in init must
 * come before the LiveData fields are read from the controllers.
 */
package com.quatefen.solarapp.android.vm

import androidx.lifecycle.LiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.controllers.AchievementsController
import com.quatefen.solarapp.android.controllers.HistoryController
import com.quatefen.solarapp.android.controllers.PlantDataController
import com.quatefen.solarapp.android.controllers.WeatherController
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.view.menu.home.HomeAVMInterface

import common.model.Plant
import common.model.aggregated.PlantData
import common.model.history.ApiHistoryData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeAVM (app : App) : BaseAVM(app), HomeAVMInterface {
    @Inject lateinit var plantDataController: PlantDataController
    @Inject lateinit var weatherController: WeatherController
    @Inject lateinit var historyController: HistoryController
    @Inject lateinit var achievementsController: AchievementsController
    @Inject lateinit var settings: AppSettings
    override val data: LiveData<DataResponse<List<PlantData>>>
    val historyData: LiveData<ApiHistoryData>
    private val TAG = HomeAVM::class.java.simpleName

    init {
        app.appComponent.inject(this)
        // The controllers own these LiveData objects and this view model only re-exposes them, so
        // observers see whatever the controllers post.
        data = plantDataController.data
        historyData = historyController.historyData
    }

    override fun clear() {
        plantDataController.clear()
        historyController.clear()
    }

    override fun loadPrimary(plant: Plant) {
        launch(Dispatchers.IO) {
            showProgress(true)
            val isLoaded = plantDataController.loadTodays(plant)
            // Progress is hidden as soon as today's data returns, so the history fetch below runs
            // without the progress indicator.
            showProgress(false)
            if (isLoaded) {
                historyController.loadHistory(plant)
            }
        }
    }

    override fun loadAll(plant: Plant){
        launch(Dispatchers.IO){
            showProgress(true)
            plantDataController.loadAll(plant)
            showProgress(false)
            //don't fetch historical data
        }
    }

    override fun reloadData(plant: Plant, expanded: Boolean){
        launch(Dispatchers.IO){
            showProgress(true)
            // The expanded flag is passed to the controller unchanged, and its boolean result
            // alone decides whether history is loaded.
            val isLoaded = plantDataController.reloadData(plant, expanded)
            showProgress(false)
            if (isLoaded){
                historyController.loadHistory(plant)
            }
        }
    }

    override fun isDetailedView() : Boolean{
        return settings.isDetailedViewMode()
    }

    override fun openGenerationOnLoad(): Boolean {
        return plantDataController.openGenerationViewOnLoad
    }
}

/*
 * Shows the standard home screen. onCreate builds a HomeAVM and registers it with the base
 * fragment. loadBottomCards then attaches observers that feed history, state-of-charge,
 * achievement and weather data into the shared cards adapter. The bottomListLoaded flag, shared
 * with the base class, stops these observers from being attached twice. The achievements and
 * weather LiveData are kept in fields so that a later load can detach the previous ones first.
 */
package com.quatefen.solarapp.android.view.menu.home

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.core.util.DataErrorView
import app.core.util.Utils

import com.quatefen.solarapp.android.adapter.home.cards.HomeCardData
import com.quatefen.solarapp.android.adapter.home.cards.HorizontalCardsAdapter
import com.quatefen.solarapp.android.db.entities.AchievementEntity
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.vm.HomeAVM
import com.quatefen.solarapp.android.widget.WeatherData

import common.model.Plant

import org.joda.time.DateTime

class HomeFragment : AbstractHomeFragment(), DataErrorView {
    private var achievements: LiveData<MutableList<AchievementEntity>>? = null
    private var weather: LiveData<MutableList<WeatherData>>? = null

    private lateinit var viewmodel: HomeAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This follows the same pattern as the detailed view: the factory always returns a
        // HomeAVM, and the provider reuses it across configuration changes.
        val model = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return HomeAVM(app) as U
            }
        }).get(HomeAVM::class.java)
        observeUiEvents(model)
        viewmodel = model
        super.setViewModel(viewmodel)
    }

    override fun loadBottomCards(plant: Plant) {
        if (!bottomListLoaded) {
            viewmodel.historyData.observe(
                viewLifecycleOwner,
                Observer { historyData ->
                    cardsAdapter.setHistoryData(historyData)
                    // State of charge is shown only when history data exists and reports it as
                    // available. Otherwise the card is cleared with null.
                    if (historyData?.isSocAvailable() == true) {
                        cardsAdapter.setSocData(historyData.stateOfCharge)
                    } else {
                        cardsAdapter.setSocData(null)
                    }
                }
            )

            // Detach the previous plant's LiveData before replacing it, so that stale achievements
            // cannot overwrite the new plant's cards.
            achievements?.removeObservers(viewLifecycleOwner)
            achievements = viewmodel.achievementsController.getAchievements(plant)
            achievements?.observe(
                viewLifecycleOwner,
                Observer { items -> cardsAdapter.setHighlightsData(items) }
            )

            // This is the same swap as for achievements, applied to the weather card.
            weather?.removeObservers(viewLifecycleOwner)
            weather = viewmodel.weatherController.getWeather(plant)
            weather?.observe(
                viewLifecycleOwner,
                Observer { items -> cardsAdapter.setWeatherData(items) }
            )

            bottomListLoaded = true
        }
    }

    override fun getBottomCards(): MutableList<HomeCardData> {
        return HorizontalCardsAdapter.standardHomeCards
    }

    override fun swipeToRefresh() {
        // Unlike the detailed view, refresh reloads the whole plant list rather than a single
        // plant.
        reloadPlants()
    }

    override fun getToolbarState(): ToolbarState {
        return ToolbarState(
            selectedPlant?.name ?: "",
            Utils.getFormattedDateTime(DateTime.now()),
            true,
            true,
            RightToolbarButton.VersionSwitch
        )
    }

}

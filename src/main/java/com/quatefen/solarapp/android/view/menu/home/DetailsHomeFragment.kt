/*
 * Shows the home screen for a single plant in the detailed view. onCreate builds a DetailsHomeAVM
 * and hands it to the base fragment. onCreateView subscribes to the view model's inverter data
 * before letting the base class build the view. Each successful response fills the cards adapter
 * and sends the active-event count to the enclosing PlantDetailsFragment as a badge. Refresh
 * reloads only the currently selected plant.
 */
package com.quatefen.solarapp.android.view.menu.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.Utils

import com.quatefen.solarapp.android.adapter.home.cards.HomeCardData
import com.quatefen.solarapp.android.adapter.home.cards.HorizontalCardsAdapter
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.view.plant_details.PlantDetailsFragment
import com.quatefen.solarapp.android.vm.pro.DetailsHomeAVM

import common.model.Plant

import org.joda.time.DateTime

class DetailsHomeFragment : AbstractHomeFragment(), DataErrorView {

    private lateinit var viewmodel: DetailsHomeAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always builds a DetailsHomeAVM. The provider calls it
        // only when no instance is stored for this fragment yet, so the same view model survives
        // configuration changes.
        val model = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return DetailsHomeAVM(
                    app
                ) as U
            }
        }).get(DetailsHomeAVM::class.java)
        observeUiEvents(model)
        // This must be assigned here in onCreate, because onCreateView reads the lateinit field
        // and would throw if it were still unset.
        viewmodel = model
        super.setViewModel(viewmodel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //data live observing
        viewmodel.inverters.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    is DataResponse.Success -> {
                        cardsAdapter.setInvertersData(it.value.inverters)
                        showActiveEventsBadge(it.value.activeEventsCount)
                    }
                    is DataResponse.Error -> {
                        // An error clears the inverter data, while the event badge keeps its last
                        // shown count.
                        cardsAdapter.setInvertersData(null)
                    }
                }
            }
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun loadBottomCards(plant: Plant) {
        if (!bottomListLoaded) {
            bottomListLoaded = true
        }
    }

    override fun getBottomCards(): MutableList<HomeCardData> {
        return HorizontalCardsAdapter.proHomeCards
    }

    override fun swipeToRefresh() {
        // Does nothing when no plant is selected.
        selectedPlant?.let { onReload(it) }
    }

    /**
     * Has no effect when this fragment is not hosted inside a PlantDetailsFragment, since the safe
     * cast yields null.
     */
    private fun showActiveEventsBadge(eventCount: Int) {
        (parentFragment as? PlantDetailsFragment)?.setNotificationCount(eventCount)
    }


    override fun getToolbarState(): ToolbarState {
        return ToolbarState(selectedPlant?.name
            ?: "", Utils.getFormattedDateTime(DateTime.now()), false, true, RightToolbarButton.None)
    }

}

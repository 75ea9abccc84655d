/*
 * Shows a plant's live data as a horizontally paged list of cards, a row of circles that follows
 * and steers the current card, and a list of active inverters that open in a browser. onCreate
 * builds the view model and subscribes to its data and inverter streams. onCreateView builds the
 * views, wires the listeners and starts the first load. Loads go through loadData, which either
 * asks the view model for the selected plant's data or reloads the plant list. Circles and cards
 * stay in step both ways: a finished swipe updates the circles through cardsSwipeListener, and
 * tapping an enabled circle scrolls the list while that listener is detached.
 */
package com.quatefen.solarapp.android.view.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.error
import app.core.extension.getToPx
import app.core.extension.setVisible
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import app.core.util.Utils
import app.core.view.CirclePagerIndicatorDecoration
import app.core.view.DividerItemDecoration

import com.quatefen.solarapp.android.LocalConfig
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.LiveDataAdapter
import com.quatefen.solarapp.android.adapter.WebInvertersAdapter
import com.quatefen.solarapp.android.databinding.FragmentLiveDataBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.extension.getCurrentPosition
import com.quatefen.solarapp.android.extension.setCallback
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.vm.LiveDataAVM
import com.quatefen.solarapp.android.vm.PlantLiveData
import com.quatefen.solarapp.android.widget.ClickAction
import com.quatefen.solarapp.android.widget.LiveDataItem
import com.quatefen.solarapp.android.widget.LiveDataItemType
import com.quatefen.solarapp.android.widget.NotAvailableFeatureDialog
import com.quatefen.solarapp.android.widget.NotAvailableFeatureType

import common.model.Plant
import common.model.livedata.WebInverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

class LiveDataFragment : ToolbarFragment(), DataErrorView {
    private val TAG = LiveDataFragment::class.java.simpleName

    /**
     * Filled only by showData, with just the items whose data is non-null, so adapter positions
     * count only those items.
     */
    private val adapter = LiveDataAdapter()
    private lateinit var binding: FragmentLiveDataBinding

    internal lateinit var vm: LiveDataAVM


    /**
     * A tap on an inverter row goes to openInverter.
     */
    private val invertersAdapter = WebInvertersAdapter {
        openInverter(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory returns a LiveDataAVM built with the application from getApp for whatever
        // class is asked for; the unchecked cast holds because only LiveDataAVM is requested.
        vm = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>) =
                LiveDataAVM(getApp()) as U
        })[LiveDataAVM::class.java]


        observeUiEvents(vm)

        // Success fills the cards and circles, and Error swaps the content for the error view; any
        // other DataResponse value is ignored.
        vm.data.observe(this, Observer {
            when (it) {
                is DataResponse.Success -> showData(it.value)
                is DataResponse.Error -> showError(it.error)
            }
        })

        vm.activeInverters.observe(this, Observer { inverters ->
            invertersAdapter.setData(inverters)
            // binding is assigned in onCreateView, and observers tied to the fragment lifecycle
            // receive values only once it is started, which comes after the view is created.
            binding.invertersHolder.setVisible(inverters.isNotEmpty())
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_data, container, false)

        // Enabled circles scroll to their card; disabled ones open the feature dialog instead.
        binding.circles.setClickCallback { item ->
            if (item.enabled) {
                scrollTo(item.type)
            } else {
                showNonActiveElementDialog(item)
            }
        }

        // Snapping makes each swipe settle on a single card, so one current position exists when
        // scrolling goes idle.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.list)

        val color = ContextCompat.getColor(binding.root.context, R.color.indicator)
        binding.list.addItemDecoration(
            CirclePagerIndicatorDecoration(
                color,
                color,
                LocalConfig.isTablet(context!!)
            ))

        binding.list.adapter = adapter
        binding.list.addOnScrollListener(cardsSwipeListener)

        binding.inverters.adapter = invertersAdapter

        binding.inverters.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.divider_light_grey
                )!!,
                getToPx(16),
                getToPx(-16)
            )
        )

        binding.swipeRefresh.setCallback {
            loadData()
        }

        // Runs on every view creation, so returning to this fragment fetches fresh data.
        loadData()
        return binding.root
    }

    /**
     * With no selected plant no live data is requested; only the plant list is reloaded.
     */
    private fun loadData() {
        val plant = getSelectedPlant()
        if (plant != null) {
            vm.loadLiveData(plant)
        } else {
            reloadPlants()
        }
    }

    override fun showError(error: DataError) {
        binding.content.setVisible(false)
        binding.errorView.show(error)
    }

    /**
     * The error view is always hidden, even when show is false, as while a new plant loads.
     */
    private fun showContent(show: Boolean) {
        binding.content.setVisible(show)
        binding.errorView.hide()
    }

    private fun showData(plantLiveData: PlantLiveData) {
        showContent(true)
        // The circles get the whole PlantLiveData, while the cards get only the items that carry
        // data.
        adapter.setData(plantLiveData.items.filter { it.data != null })
        binding.circles.setData(plantLiveData)
    }

    override fun onPlantChanged(plant: Plant) {
        // Content stays hidden until the new plant's data reaches showData, so the old plant's
        // cards are never shown under the new selection.
        showContent(false)
        vm.loadLiveData(plant)
    }

    /**
     * Nothing extra is done on these callbacks.
     */
    override fun onReload(plant: Plant) {}
    override fun onPlantsLoaded(plants: List<Plant>) {}

    /**
     * Acts only when scrolling stops: it reads the current card and marks the circle of the same
     * type; -1 means no card was found and nothing changes.
     */
    private val cardsSwipeListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val position = binding.list.getCurrentPosition()
                if (position != -1) {
                    binding.circles.swap(adapter.getItem(position).type)
                }
            }
        }
    }

    private fun scrollTo(type: LiveDataItemType) {
        // A value of -1 or below means the type has no card, for example because its data was
        // null, and the tap does nothing.
        val position = adapter.getPosition(type)
        if (position > -1) {
            // Detaching stops the swipe listener from handling this animated scroll, so the
            // circles are not swapped while the list moves to the tapped card.
            binding.list.removeOnScrollListener(cardsSwipeListener)
            binding.list.smoothScrollToPosition(position)
            // Re-attach the swipe listener once the programmatic scroll has settled
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.list.addOnScrollListener(cardsSwipeListener)
                        // Removing itself makes this one-shot listener run only for the first idle
                        // state after the tap.
                        binding.list.removeOnScrollListener(this)
                    }
                }
            })
        }
    }

    private fun showNonActiveElementDialog(element: LiveDataItem) {
        // Only Car, HeatPump and Battery have a dialog; any other disabled type is logged and
        // ignored.
        val dialogType = when (element.type) {
            LiveDataItemType.Car -> NotAvailableFeatureType.ChargingStation
            LiveDataItemType.HeatPump -> NotAvailableFeatureType.HeatPump
            LiveDataItemType.Battery -> NotAvailableFeatureType.Battery
            else -> null
        }
        if (dialogType == null) {
            error("Clicked on not defined disabled item type - ${element.type.name}")
            return
        }

        // Runs in GlobalScope, so it is not cancelled when the fragment goes away; the dialog is
        // then skipped.
        GlobalScope.launch {
            val plant = getSelectedPlant()!!
            // GlobalScope.launch uses Dispatchers.Default, so the previous week's data is loaded
            // off the main thread, and the dialog is then built on Main.
            val previousWeek = vm.loadPreviousWeekData(plant)
            withContext(Dispatchers.Main) {
            if (!isAdded) return@withContext
            // The saving shown comes from the previous week's data, or 0 when that data is null.
            NotAvailableFeatureDialog.newInstance(dialogType, previousWeek?.let {
                vm.getSavingValue(dialogType, it)
            } ?: 0).apply {
                // Only a positive click on the Battery dialog opens the history tab; other actions
                // do nothing here.
                setCallback { action, type ->
                    if (action == ClickAction.Positive && type == NotAvailableFeatureType.Battery) {
                        openTab(R.id.history)
                    }
                }
            }.show(parentFragmentManager)
            }
        }
    }

    override fun getToolbarState(): ToolbarState {
        val title = getString(R.string.menu_live_data)
        // The subtitle takes the current time when the toolbar state is built, and the refresh
        // button reruns loadData.
        val subtitle = getString(R.string.day_results) + " - " + Utils.getFormattedDateTime(DateTime.now())
        val button = RightToolbarButton.Button(
            R.drawable.ic_refresh
        ) { loadData() }
        return ToolbarState(title, subtitle, false, true, button)
    }


    private fun openInverter(inverter: WebInverter) {
        try {
            // Builds a plain http URL from the inverter's local IP; any failure, such as no app
            // able to open it, is logged and shown as the browser-not-found message.
            val url = "http://" + inverter.deviceLocalIp
            startActivity(Utils.getWebIntent(url))
        } catch (e: Exception) {
            error(e)
            showMessage(R.string.internet_browser_not_found)
        }
    }

}

/*
 * Drives a horizontal row of home cards, where each card is a HomeCardData whose type picks the
 * view holder. The card list starts as null and is built from copies of emptyCards when a setter
 * first needs it, so the setters fill in data while emptyCards, such as the shared
 * standardHomeCards, stays untouched. Counting, view types and binding all work on the cards whose
 * shouldShow() is true, so a card with showCardIfNoData false, like SOC, stays hidden until data
 * arrives. clear() drops the list and empties the view until the next setter call.
 */
package com.quatefen.solarapp.android.adapter.home.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.adapter.PlantInverter
import com.quatefen.solarapp.android.adapter.home.cards.items.HistoryItem
import com.quatefen.solarapp.android.adapter.home.cards.items.PlantInvertersItem
import com.quatefen.solarapp.android.adapter.home.cards.items.SocItem
import com.quatefen.solarapp.android.adapter.home.cards.items.WeatherItem
import com.quatefen.solarapp.android.databinding.ItemHistoryBinding
import com.quatefen.solarapp.android.databinding.ItemInvertersListBinding
import com.quatefen.solarapp.android.databinding.ItemWeatherBinding
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.widget.WeatherData
import common.model.aggregated.EnergyData
import common.model.history.ApiHistoryData

class HorizontalCardsAdapter(private val emptyCards: List<HomeCardData>, private val chartDataProvider: ChartDataProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val WEATHER = 0
        private const val HISTORY = 1
        private const val SOC = 2
        private const val INVERTERS = 3

        /**
         * SOC starts hidden because it has no data and showCardIfNoData is false.
         */
        val standardHomeCards : List<HomeCardData> = listOf<HomeCardData>(
                HomeCardData(WEATHER, showCardIfNoData = true),
                HomeCardData(HISTORY, showCardIfNoData = true),
                HomeCardData(SOC, showCardIfNoData = false))

        val proHomeCards : List<HomeCardData> = listOf<HomeCardData>(HomeCardData(INVERTERS, showCardIfNoData = true))
    }

    private var cards: List<HomeCardData>? = null

    private fun initIfNeeded() {
        if (cards == null) {
            cards = emptyCards.map { it.clone() }
        }
    }

    fun clear() {
        cards = null
        notifyDataSetChanged()
    }

    /**
     * Null cards mean nothing is shown yet, so the count is 0. Example: with standardHomeCards and
     * no data, WEATHER and HISTORY show and SOC does not, giving 2.
     */
    override fun getItemCount(): Int = cards?.count { it.shouldShow() } ?: 0

    override fun getItemViewType(position: Int): Int {
        // Position indexes the visible cards, not the full list, and the filter runs again on
        // every call.
        return cards?.filter { it.shouldShow() }?.get(position)?.type
                ?: throw Exception("Cards not set.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder casts the data with as?, so null or mismatched data reaches bind as null.
        val data = cards?.filter { it.shouldShow() }?.get(position)?.data
        when (holder) {
            is WeatherItem -> holder.bind(data as? List<WeatherData>)
            is HistoryItem -> holder.bind(data as? ApiHistoryData, animate = false)
            is SocItem -> holder.bind(data as? EnergyData)
            is PlantInvertersItem -> holder.bind(data as? List<PlantInverter>)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                WEATHER -> WeatherItem(ItemWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                HISTORY -> HistoryItem(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), chartDataProvider)
                // SOC reuses the history card layout with its own holder.
                SOC -> SocItem(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false), chartDataProvider)
                INVERTERS -> PlantInvertersItem(ItemInvertersListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw Exception("Unknown view type")
            }

    fun setHistoryData(data: ApiHistoryData?) {
        initIfNeeded()
        cards?.firstOrNull { it.type == HISTORY }?.let {
            it.data = data
            notifyChanged(it)
        }
    }

    fun setSocData(data: EnergyData?) {
        // A null value returns early, so once set, the SOC data is never cleared through this
        // method.
        data ?: return
        initIfNeeded()
        // Checked before the new data is stored, and it decides between a change and an insert
        // notification.
        val socAlreadyShown = cards?.get(SOC)?.data != null
        cards?.firstOrNull { it.type == SOC }?.let {
            it.data = data
            if (socAlreadyShown) {
                notifyChanged(it)
            } else {
                notifyInserted(it)
            }
        }
    }

    fun setWeatherData(weatherData: List<WeatherData>) {
        initIfNeeded()
        cards?.firstOrNull { it.type == WEATHER }?.let {
            it.data = weatherData
            notifyChanged(it)
        }
    }

    fun setInvertersData(data: List<PlantInverter>?) {
        initIfNeeded()
        cards?.firstOrNull { it.type == INVERTERS }?.let {
            it.data = data
            notifyChanged(it)
        }
    }

    private fun notifyChanged(data: HomeCardData) {
        // The index is taken in the full card list, including hidden cards.
        val position = cards?.indexOf(data) ?: return
        notifyItemChanged(position)
    }

    private fun notifyInserted(data: HomeCardData) {
        val position = cards?.indexOf(data) ?: return
        notifyItemInserted(position)
    }
}

/*
 * Shows history data as exactly two cards, consumption at position 0 and generation at 1, or no
 * cards while data is null. Every holder shares the card action subject, the detailed-view flag
 * and the simulation stream. Each also gets a callback that stores a new SoC switch state and
 * redraws both cards so they show the same state. holder.recycle() runs whenever RecyclerView
 * recycles a card.
 */
package com.quatefen.solarapp.android.adapter.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemHistoryCardBinding
import com.quatefen.solarapp.android.models.history.HistoryData
import com.quatefen.solarapp.android.vm.SimulationState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HistoryAdapter(
    private val cardInput: PublishSubject<HistoryCardAction>,
    private val detailedView: Boolean,
    private val simulationOutput: Observable<SimulationState>
) : RecyclerView.Adapter<HistoryCardHolder>() {

    private var historyData: HistoryData? = null
    /**
     * One flag shared by both cards and passed to each bind.
     */
    private var isSocTurnedOn = false

    fun setData(data: HistoryData?) {
        this.historyData = data
        // Null data leaves the flag unchanged, since null == false is false; only data that
        // reports no SoC forces it off.
        if (data?.isSocAvailable == false) {
            isSocTurnedOn = false
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryCardHolder(
            DataBindingUtil.inflate<ItemHistoryCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_history_card,
                parent,
                false
            ),
            cardInput,
            detailedView,
            simulationOutput
        ) {
            isSocTurnedOn = it
            notifyDataSetChanged()
        }

    /**
     * Returning 0 when data is null keeps onBindViewHolder's !! from being reached without data.
     */
    override fun getItemCount() = if (historyData != null) 2 else 0

    override fun onBindViewHolder(holder: HistoryCardHolder, position: Int) {
        when (position) {
            POSITION_CONSUMPTION -> holder.bindConsumption(historyData!!, isSocTurnedOn)
            POSITION_GENERATION -> holder.bindGeneration(historyData!!, isSocTurnedOn)
            else -> throw IllegalStateException("Not defined position")
        }
    }

    override fun onViewRecycled(holder: HistoryCardHolder) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    companion object {
        const val POSITION_CONSUMPTION = 0
        const val POSITION_GENERATION = 1
    }
}

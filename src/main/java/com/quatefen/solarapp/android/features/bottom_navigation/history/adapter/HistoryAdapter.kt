/*
 * Shows history cards in a RecyclerView from one HistoryData snapshot, picking the card kind by
 * matching each adapter position against the consumption, wallbox and generation positions that
 * the snapshot carries. Every holder shares the action subject, simulation stream and chart
 * provider, and gets a callback that sets an adapter-wide SoC flag and rebinds all cards. setData
 * swaps the snapshot and refreshes the list.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemHistoryCardBinding
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardAction
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.SimulationState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HistoryAdapter(
  private val cardInput: PublishSubject<HistoryCardAction>,
  private val detailedView: Boolean,
  private val simulationOutput: Observable<SimulationState>,
  private val chartDataProvider: ChartDataProvider
) : RecyclerView.Adapter<HistoryCardHolder>() {

  private var historyData: HistoryData? = null
  /**
   * One flag for the whole adapter, so a SoC toggle on any card is passed to every card on its
   * next bind.
   */
  private var isSocTurnedOn = false

  val isSocEnabled: Boolean get() = isSocTurnedOn


  val positionGeneration: Int?
    get() = historyData?.positionGeneration

  val positionConsumption: Int?
    get() = historyData?.positionConsumption

  val positionWallbox: Int?
    get() = historyData?.positionWallbox


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryCardHolder {
    val binding = DataBindingUtil.inflate<ItemHistoryCardBinding>(
      LayoutInflater.from(parent.context), R.layout.item_history_card,
      parent, false
    )
    val onSocChanged: ((Boolean) -> Unit) = {
      isSocTurnedOn = it
      binding.root.post {
        notifyDataSetChanged()
      }

    }
    return HistoryCardHolder(
      binding,
      cardInput,
      detailedView,
      simulationOutput,
      chartDataProvider,
      onSocChanged
    )
  }

  override fun onBindViewHolder(holder: HistoryCardHolder, position: Int) {
    // Positions are checked in the order consumption, wallbox, generation, so the first match wins
    // if two are equal; a null position never matches.
    when (position) {
      positionConsumption -> holder.bindConsumption(historyData, isSocTurnedOn)
      positionWallbox -> holder.bindWallbox(historyData, isSocTurnedOn)
      positionGeneration -> holder.bindGeneration(historyData, isSocTurnedOn)
      else -> throw IllegalStateException("Not defined position")
    }
  }

  override fun getItemCount(): Int {
    // With no snapshot the list is empty, so binding never runs without data.
    return historyData?.itemCount ?: 0
  }

  fun setData(historyData: HistoryData?) {
    this.historyData = historyData
    // Only an explicit false clears the flag; a null snapshot keeps the current SoC state.
    if (historyData?.isSocAvailable == false) {
      isSocTurnedOn = false
    }
    notifyDataSetChanged()
  }

  override fun onViewRecycled(holder: HistoryCardHolder) {
    super.onViewRecycled(holder)
    holder.recycle()
  }

}

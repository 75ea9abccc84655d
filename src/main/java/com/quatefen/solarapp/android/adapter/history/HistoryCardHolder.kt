/*
 * Fills one history card with either consumption or generation data. Each bind call sets the card
 * type and configures the virtual-battery and state-of-charge switches. It then sets the title,
 * the total and the value rows, and draws a main chart and an energy-balance chart. User actions
 * leave the holder through cardInput (switch toggles, and chart clicks tagged with cardType) and
 * through socCallback. Simulation state comes from simulationOutput through one subscription held
 * in disposable, which stays alive across binds until recycle disposes it.
 */
package com.quatefen.solarapp.android.adapter.history

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.extension.invisible
import app.core.extension.setVisible
import app.core.extension.visible
import com.github.mikephil.charting.charts.CombinedChart
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.chart.ChartData
import com.quatefen.solarapp.android.chart.ChartDataProvider
import com.quatefen.solarapp.android.chart.ChartStyling
import com.quatefen.solarapp.android.databinding.ItemHistoryCardBinding
import com.quatefen.solarapp.android.extension.context
import com.quatefen.solarapp.android.models.history.HistoryData
import com.quatefen.solarapp.android.models.history.HistorySelection
import com.quatefen.solarapp.android.util.toEnergyPair
import com.quatefen.solarapp.android.vm.SimulationState
import common.model.history.BatteryState
import common.model.history.CalendarSelection
import common.model.history.HighLine
import common.model.history.HistoryDataItems
import common.model.history.HistoryValueData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import logger.Logger

class HistoryCardHolder(
    private val binding: ItemHistoryCardBinding,
    private val cardInput: PublishSubject<HistoryCardAction>,
    private val detailsView: Boolean,
    private val simulationOutput: Observable<SimulationState>,
    private val socCallback: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val TAG: String = HistoryCardHolder::class.java.simpleName

    /**
     * Starts as None and is overwritten by each bind. Chart click listeners read it only at click
     * time, so a click reports the type of the latest bind.
     */
    private var cardType: HistoryCardType = HistoryCardType.None
    /**
     * Holds the single subscription to simulationOutput. It is reused while undisposed, so
     * rebinding the holder does not stack subscribers.
     */
    private var disposable: Disposable? = null

    private fun setTitle(@StringRes stringRes: Int) {
        binding.title.setText(stringRes)
    }

    private fun setTotal(total: Double) {
        // toEnergyPair splits the number into display text and unit text, which go to two separate
        // views.
        total.toEnergyPair().let {
            binding.value.text = it.value
            binding.unit.text = it.unit
        }
    }

    /**
     * The chart is cleared and made visible so the no-data text shows instead of the chart from
     * the previous binding.
     */
    private fun showEmpty(chart: CombinedChart) {
        chart.setVisible(true)

        chart.clear()
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.grey_light))
        chart.setNoDataText(context.getString(R.string.no_data_error))
    }

    /**
     * A null argument, as passed by bindGeneration, hides the switch the same way as data without
     * simulation support.
     */
    private fun showVirtualBatterySwitch(historyData: HistoryData?) {
        if (historyData?.isBatterySimulationAvailable() == true) {
            showSimulationSwitch(true)
            // A new subscription is made only when none exists or the old one was disposed by
            // recycle.
            if (disposable == null || disposable?.isDisposed == true) {
                disposable = simulationOutput.subscribe({
                    // On shows the simulation panel with its data. Off hides the panel and
                    // unchecks the switch. If the switch was checked and its listener is attached,
                    // unchecking it emits VirtualBatterySwitch(false) into cardInput.
                    when (it) {
                        is SimulationState.On -> {
                            binding.simulationHolder.setVisible(true)
                            binding.simulation.setData(it.data)
                            showAdvancedSwitch(true)
                        }
                        is SimulationState.Off -> {
                            binding.simulationHolder.setVisible(false)
                            binding.virtualBatterySwitch.isChecked = false
                            showAdvancedSwitch(false)
                        }
                    }
                }, {
                    Logger.e(it)
                })
            }
        } else {
            showSimulationSwitch(false)
        }
    }

    private fun showAdvancedSwitch(show: Boolean) {
    }

    /**
     * The listener is attached only while the switch is shown. In the hide branch it is removed
     * before the switch is unchecked, so the reset emits no action.
     */
    private fun showSimulationSwitch(show: Boolean) {
        if (show) {
            binding.virtualBatterySwitch.visible()
            binding.virtualBatterySwitch.setOnCheckedChangeListener { _, isChecked ->
                cardInput.onNext(HistoryCardAction.VirtualBatterySwitch(isChecked))
            }
        } else {
            binding.virtualBatterySwitch.setOnCheckedChangeListener(null)
            binding.virtualBatterySwitch.isChecked = false
            binding.virtualBatterySwitch.invisible()
        }
    }

    /**
     * Hiding removes the listener before unchecking, so the reset never reaches socCallback.
     */
    private fun showSocSwitch(isSocAvailable: Boolean, turnOnSoc: Boolean) {
        if (isSocAvailable) {
            binding.socSwitch.visible()
            // The checked state is set before the new listener is assigned. A listener from an
            // earlier bind is still attached at this point, so a changed value is passed to
            // socCallback.
            binding.socSwitch.isChecked = turnOnSoc
            binding.socSwitch.setOnCheckedChangeListener { _, isChecked ->
                socCallback(isChecked)
            }
        } else {
            binding.socSwitch.invisible()
            binding.socSwitch.setOnCheckedChangeListener(null)
            binding.socSwitch.isChecked = false
        }
    }

    fun bindConsumption(historyData: HistoryData, showSoc: Boolean) {
        cardType = HistoryCardType.Consumption
        showVirtualBatterySwitch(historyData)
        showSocSwitch(historyData.isSocAvailable(), showSoc)

        historyData.consumptionData.let {
            setTitle(R.string.home_consumption)
            setTotal(it.total)

            binding.value1.setData(it.fromPv)
            binding.value2.setData(it.fromNet)

            // Colour rule for the battery row: a selected virtual battery uses the battery colour.
            // Otherwise an installed battery uses the primary text colour, and with no battery the
            // emptyBattery placeholder is shown.
            if (historyData.isVirtualBatterySelected()) {
                binding.value3.setData(it.fromBattery, R.color.battery)
            } else {
                if (historyData.batteryState == BatteryState.Installed) {
                    binding.value3.setData(it.fromBattery, R.color.textPrimary)
                } else {
                    binding.value3.setData(HistoryValueData.emptyBattery)
                }
            }
            // These must be re-shown explicitly because bindGeneration hides them and the view may
            // be recycled from a generation card.
            binding.value3.setVisible(true)
            binding.divider2.setVisible(true)
            showConsumptionChart(historyData, historyData.historySelection, showSoc)
            showEnergyBalanceChart(
                ChartDataProvider.getConsumptionEnergyBalance(context, historyData),
                historyData.historySelection
            )
        }
        binding.infoBar.setData(historyData.infoValues)
    }

    fun bindGeneration(historyData: HistoryData, showSoc: Boolean) {
        cardType = HistoryCardType.Generation
        showVirtualBatterySwitch(null)
        showSocSwitch(false, false)

        historyData.generationData.let {
            setTitle(R.string.generation)
            setTotal(it.totalGeneration)

            binding.value1.setData(it.ownConsumption)
            binding.value2.setData(it.feed)

            // Generation cards use only two rows, so the third row is reset to a placeholder and
            // hidden along with its divider.
            binding.value3.setData(HistoryValueData.`null`)
            binding.value3.setVisible(false)
            binding.divider2.setVisible(false)
            showGenerationChart(historyData, historyData.historySelection, showSoc)
            showEnergyBalanceChart(
                ChartDataProvider.getGenerationEnergyBalance(context, historyData),
                historyData.historySelection
            )
        }
        binding.infoBar.setData(historyData.infoValues)
    }

    private fun showConsumptionChart(data: HistoryData, historySelection: HistorySelection, showSoc: Boolean) {
        if (!data.historyDataItems.isEmpty()) {
            // Picks the chart by the kind of items. AllOther builds an aggregated consumption
            // chart for the selection. Day builds a day chart highlighting home consumption, with
            // the state-of-charge flag passed through.
            when (data.historyDataItems) {
                is HistoryDataItems.AllOther -> ChartDataProvider.getConsumption(
                    context,
                    data.historyDataItems,
                    historySelection
                )
                is HistoryDataItems.Day -> ChartDataProvider.getDay(
                    context,
                    data.historyDataItems as HistoryDataItems.Day,
                    HighLine.HomeConsumption,
                    showSoc
                )
            }.let {
                setupChart(it)
            }
        } else {
            showEmpty(binding.chart1)
        }
    }

    private fun showGenerationChart(data: HistoryData, historySelection: HistorySelection, showSoc: Boolean) {
        if (!data.historyDataItems.isEmpty()) {
            // Same selection as the consumption chart, but AllOther uses generation data and the
            // Day chart highlights own consumption.
            when (data.historyDataItems) {
                is HistoryDataItems.AllOther -> ChartDataProvider.getGeneration(
                    context,
                    data.historyDataItems as HistoryDataItems.AllOther,
                    historySelection
                )
                is HistoryDataItems.Day -> ChartDataProvider.getDay(
                    context,
                    data.historyDataItems as HistoryDataItems.Day,
                    HighLine.OwnConsumption,
                    showSoc
                )
            }.let {
                setupChart(it)
            }

        } else {
            showEmpty(binding.chart1)
        }
    }

    private fun showEnergyBalanceChart(barChartData: ChartData, historySelection: HistorySelection) {
        // For Overall, the title and chart are set INVISIBLE, so they keep their layout space.
        // chart2 is not restyled and keeps its previous data.
        if (historySelection.calendarSelection == CalendarSelection.Overall) {
            binding.title2.visibility = View.INVISIBLE
            binding.chart2.visibility = View.INVISIBLE
        } else {
            binding.title2.visibility = View.VISIBLE
            binding.chart2.visibility = View.VISIBLE

            setupEnergyBalanceChart(barChartData)
        }
    }

    private fun setupChart(chartData: ChartData) {
        // The click listener captures this chartData and sends it with the card type current at
        // click time.
        ChartStyling.applyStyle(binding.chart1, false, chartData, detailsView = detailsView)
        binding.chart1.setOnClickListener {
            cardInput.onNext(HistoryCardAction.ChartSelection(chartData, cardType))
        }
    }

    private fun setupEnergyBalanceChart(chartData: ChartData) {
        binding.chart2.setVisible(true)

        ChartStyling.applyStyle(binding.chart2, false, chartData, detailsView = detailsView)
        // Data containing bubbles gets the prognosis legend; all other data gets the default
        // legend.
        if (chartData.combinedData.bubbleData != null) {
            ChartStyling.applyPrognosisLegendStyle(context, binding.chart2)
        } else {
            ChartStyling.applyDefaultLegend(binding.chart2)
        }
        binding.chart2.setOnClickListener {
            cardInput.onNext(HistoryCardAction.ChartSelection(chartData, cardType))
        }
    }

    fun getContentView(): LinearLayout {
        return binding.content
    }

    /**
     * Returns null when no subscription was ever made. After disposal, the next bind that shows
     * the simulation switch subscribes again, because isDisposed is then true.
     */
    fun recycle(): Unit? {
        return disposable?.dispose()
    }

}

/*
 * Fills one RecyclerView history card with consumption, generation or wallbox figures and charts.
 * The caller picks one of the bind methods per item. Each sets cardType, sets up the virtual
 * battery and SOC switches, fills the three value rows and the info bar, then builds chart1 and,
 * when allowed, chart2 through ChartDataProvider. Chart clicks and the battery switch push actions
 * onto the shared cardInput subject, while the SOC switch reports through socCallback. The
 * subscription to simulationOutput lives in disposable until recycle() disposes it, and a later
 * bind subscribes again.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.extension.gone
import app.core.extension.invisible
import app.core.extension.setVisible
import app.core.extension.visible
import app.core.util.toEnergyPair
import com.github.mikephil.charting.charts.CombinedChart
import com.quatefen.solarapp.android.databinding.ItemHistoryCardBinding
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartData
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartStyling
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardAction
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryCardType
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.SimulationState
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
  private val chartDataProvider: ChartDataProvider,
  private val socCallback: (Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Holds the simulationOutput subscription. It is created only when absent or already disposed,
   * so rebinding the same holder does not stack subscribers.
   */
  private var disposable: Disposable? = null
  /**
   * The click listeners read this field when the click happens, not when they are set, so a
   * ChartSelection carries the type of the latest bind.
   */
  private var cardType: HistoryCardType = HistoryCardType.None

  private fun setTitle(title: Int) {
    binding.title.setText(title)
  }

  private fun setTotal(total: Double) {
    val value = total.toEnergyPair()
    binding.value.setText(value.value)
    binding.unit.setText(value.unit)
  }

  /**
   * Labels are halved only when the holder is in the details view. The state-of-charge overlay
   * follows the dynamic tariff flag.
   */
  private fun setupChart(data: ChartData, isDynamicTariffSheet: Boolean) {
    ChartStyling.applyStyle(
      binding.chart1,
      false,
      data,
      halveLabels = detailsView,
      showSoc = isDynamicTariffSheet
    )
    // The listener is replaced on every call, so a click sends the chart data built by the most
    // recent bind.
    binding.chart1.setOnClickListener {
      cardInput.onNext(HistoryCardAction.ChartSelection(data, cardType))
    }
  }

  private fun setupEnergyBalanceChart(data: ChartData, isDynamicTariffSheet: Boolean) {
    binding.chart2.setVisible(true)
    ChartStyling.applyStyle(
      binding.chart2,
      false,
      data,
      halveLabels = detailsView,
      showSoc = isDynamicTariffSheet
    )
    // Prognosis data arrives as bubble data. When it is present, the legend explains the
    // prognosis; otherwise the default legend is used.
    if (data.combinedData.bubbleData != null) {
      ChartStyling.applyPrognosisLegendStyle(getContext(), binding.chart2)
    } else {
      ChartStyling.applyDefaultLegend(binding.chart2)
    }
    binding.chart2.setOnClickListener {
      cardInput.onNext(HistoryCardAction.ChartSelection(data, cardType))
    }
  }

  private fun showConsumptionChart(data: HistoryData, calendarSelection: HistorySelection, isDynamicTariffSheet: Boolean) {
    // With no items, chart1 shows the no-data text and the method returns without styling it or
    // calling setupChart.
    val graphData = if (data.historyDataItems.isEmpty()) {
      binding.chart1.showEmpty()
      return
    } else {
      // Day items get the hourly chart with the home-consumption high line. Every other period
      // goes to getConsumption together with the calendar selection.
      when (val historyDataItems = data.historyDataItems) {
        is HistoryDataItems.Day -> chartDataProvider.getDay(getContext(), historyDataItems, HighLine.HomeConsumption, isDynamicTariffSheet)
        is HistoryDataItems.AllOther -> chartDataProvider.getConsumption(getContext(), data.historyDataItems, calendarSelection)
      }
    }
    setupChart(graphData, isDynamicTariffSheet)
  }

  /**
   * Clears any earlier plot and shows the localized no-data message in light grey.
   */
  private fun CombinedChart.showEmpty() {
    setVisible(true)
    clear()
    setNoDataTextColor(ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.grey_light))
    setNoDataText(context.getString(app.core.R.string.error_no_data))
  }

  private fun showEnergyBalanceChart(data: ChartData, calendarSelection: HistorySelection, preventShow: Boolean = false, isDynamicTariffSheet: Boolean) {
    // The balance chart appears only for periods other than Overall, and only when the caller does
    // not suppress it. INVISIBLE keeps the row's space in the layout, unlike gone().
    if (calendarSelection.calendarSelection != CalendarSelection.Overall && !preventShow) {
      binding.title2.visibility = View.VISIBLE
      binding.chart2.visibility = View.VISIBLE
      setupEnergyBalanceChart(data, isDynamicTariffSheet)
    } else {
      binding.title2.visibility = View.INVISIBLE
      binding.chart2.visibility = View.INVISIBLE
    }
  }

  private fun showGenerationChart(data: HistoryData, calendarSelection: HistorySelection, isDynamicTariffSheet: Boolean) {
    val graphData = if (data.historyDataItems.isEmpty()) {
      binding.chart1.showEmpty()
      return
    } else {
      when (val historyDataItems = data.historyDataItems) {
        is HistoryDataItems.Day -> chartDataProvider.getDay(getContext(), historyDataItems, HighLine.OwnConsumption, isDynamicTariffSheet)
        is HistoryDataItems.AllOther -> chartDataProvider.getGeneration(getContext(), historyDataItems, calendarSelection)
      }
    }
    setupChart(graphData, isDynamicTariffSheet)
  }

  private fun showSimulationSwitch(visible: Boolean) {
    if (visible) {
      binding.virtualBatterySwitch.visible()
      binding.virtualBatterySwitch.setOnCheckedChangeListener { _, isChecked ->
        cardInput.onNext(HistoryCardAction.VirtualBatterySwitch(isChecked))
      }
    } else {
      // The listener is removed before the switch is unchecked, so the reset does not emit
      // VirtualBatterySwitch(false) into cardInput.
      binding.virtualBatterySwitch.setOnCheckedChangeListener(null)
      binding.virtualBatterySwitch.setChecked(false)
      binding.virtualBatterySwitch.invisible()
    }
  }

  // Currently a no-op
  private fun showAdvancedSwitch(visible: Boolean) {}

  private fun showSocSwitch(visible: Boolean, isDynamicTariffSheet: Boolean) {
    if (visible) {
      binding.socSwitch.visible()
      // The checked state mirrors the current dynamic tariff flag before the new listener is
      // attached.
      binding.socSwitch.setChecked(isDynamicTariffSheet)
      binding.socSwitch.setOnCheckedChangeListener { _, isChecked ->
        socCallback(isChecked)
      }
    } else {
      // As with the battery switch, the listener is dropped before unchecking, so hiding the
      // switch does not invoke socCallback.
      binding.socSwitch.invisible()
      binding.socSwitch.setOnCheckedChangeListener(null)
      binding.socSwitch.setChecked(false)
    }
  }

  @SuppressLint("CheckResult")
  private fun showVirtualBatterySwitch(historyData: HistoryData?) {
    // Only data that reports battery simulation as available shows the switch. Passing null, as
    // bindGeneration does, hides it.
    if (historyData?.isBatterySimulationAvailable == true) {
      showSimulationSwitch(true)
      if (disposable == null || disposable?.isDisposed == true) {
        disposable = simulationOutput
          .subscribe({
            // On shows the simulation panel with its data. Off hides the panel and unchecks the
            // switch. That uncheck goes through the listener attached in
            // showSimulationSwitch(true), so it sends VirtualBatterySwitch(false).
            if (it is SimulationState.On) {
              binding.simulationHolder.setVisible(true)
              binding.simulation.setData(it.data)
              showAdvancedSwitch(true)
            } else if (it is SimulationState.Off) {
              binding.simulationHolder.setVisible(false)
              binding.virtualBatterySwitch.setChecked(false)
              showAdvancedSwitch(false)
            }
          }, {
            // After an error, RxJava ends the subscription and marks it disposed, so the next
            // eligible bind subscribes afresh.
            Logger.error(it)
          })
      }
    } else {
      showSimulationSwitch(false)
    }
  }

  private fun showWallboxChart(data: HistoryData, calendarSelection: HistorySelection, isDynamicTariffSheet: Boolean) {
    val graphData = if (data.historyDataItems.isEmpty()) {
      binding.chart1.showEmpty()
      return
    } else {
      when (val historyDataItems = data.historyDataItems) {
        is HistoryDataItems.Day -> chartDataProvider.getDay(getContext(), historyDataItems, HighLine.Wallbox, isDynamicTariffSheet)
        is HistoryDataItems.AllOther -> chartDataProvider.getWallbox(getContext(), data.historyDataItems, calendarSelection)
      }
    }
    setupChart(graphData, isDynamicTariffSheet)
  }

  /**
   * Null data returns before any view is touched, so the card keeps whatever the previous bind
   * showed.
   */
  fun bindConsumption(data: HistoryData?, isDynamicTariffSheet: Boolean) {
    if (data == null) return
    cardType = HistoryCardType.Consumption
    showVirtualBatterySwitch(data)
    showSocSwitch(data.isSocAvailable, isDynamicTariffSheet)
    val historyCardData = data.consumptionData
    setTitle(app.core.R.string.home_consumption)
    setTotal(historyCardData.total)
    binding.value1.setData(historyCardData.fromPv)
    binding.value2.setData(historyCardData.fromNet)
    // The third row picks its look in this order: a selected virtual battery uses the battery
    // colour, a missing battery shows the emptyBattery placeholder, and an installed battery uses
    // the primary text colour.
    if (data.isVirtualBatterySelected) {
      binding.value3.setData(historyCardData.fromBattery, com.quatefen.solarapp.theme.R.color.battery)
    } else if (data.batteryState != BatteryState.Installed) {
      binding.value3.setData(HistoryValueData.emptyBattery)
    } else {
      binding.value3.setData(historyCardData.fromBattery, com.quatefen.solarapp.theme.R.color.textPrimary)
    }
    binding.value3.visible()
    binding.divider2.visible()
    binding.infoBar.visible()
    showConsumptionChart(data, data.historySelection, isDynamicTariffSheet)
    // The energy balance is computed from the whole HistoryData, and showEnergyBalanceChart
    // decides from the selection whether it is displayed.
    showEnergyBalanceChart(
      data = chartDataProvider.getConsumptionEnergyBalance(getContext(), data),
      calendarSelection = data.historySelection,
      isDynamicTariffSheet = isDynamicTariffSheet
    )
    binding.infoBar.setData(data.infoValues)
  }

  fun bindGeneration(data: HistoryData?, isDynamicTariffSheet: Boolean) {
    if (data == null) return
    cardType = HistoryCardType.Generation
    // Generation never offers the simulation or SOC switches, so both are forced into their
    // hidden, unchecked state.
    showVirtualBatterySwitch(null)
    showSocSwitch(false, false)
    val historyCardData = data.generationData
    setTitle(app.core.R.string.generation)
    setTotal(historyCardData.totalGeneration)
    binding.value1.setData(historyCardData.ownConsumption)
    binding.value2.setData(historyCardData.feed)
    // Generation has only two breakdown values. The third row is cleared with the `null`
    // placeholder, then removed with its divider so the layout collapses.
    binding.value3.setData(HistoryValueData.`null`)
    binding.value3.gone()
    binding.divider2.gone()
    binding.infoBar.visible()
    // The chart uses the own-consumption high line for day items and getGeneration for longer
    // periods.
    showGenerationChart(data, data.historySelection, isDynamicTariffSheet)
    showEnergyBalanceChart(
      data = chartDataProvider.getGenerationEnergyBalance(getContext(), data),
      calendarSelection = data.historySelection,
      isDynamicTariffSheet = isDynamicTariffSheet
    )
    binding.infoBar.setData(data.infoValues)
  }

  fun bindWallbox(data: HistoryData?, isDynamicTariffSheet: Boolean) {
    if (data == null) return
    cardType = HistoryCardType.Wallbox
    showVirtualBatterySwitch(data)
    showSocSwitch(data.isSocAvailable, isDynamicTariffSheet)
    val historyCardData = data.wallboxData
    setTitle(app.core.R.string.wallbox)
    setTotal(historyCardData.total)
    binding.value1.setData(historyCardData.fromPv)
    binding.value2.setData(historyCardData.fromNet)
    if (data.isVirtualBatterySelected) {
      binding.value3.setData(historyCardData.fromBattery, com.quatefen.solarapp.theme.R.color.battery)
    } else if (data.batteryState != BatteryState.Installed) {
      binding.value3.setData(HistoryValueData.emptyBattery)
    } else {
      binding.value3.setData(historyCardData.fromBattery, com.quatefen.solarapp.theme.R.color.textPrimary)
    }
    binding.value3.visible()
    binding.divider2.visible()
    // The wallbox card hides the info bar, unlike the consumption card.
    binding.infoBar.gone()

    showWallboxChart(data, data.historySelection, isDynamicTariffSheet)
    // preventShow is true, so chart2 and its title are always made invisible on wallbox cards,
    // whatever the period.
    showEnergyBalanceChart(
      data = chartDataProvider.getConsumptionEnergyBalance(getContext(), data),
      calendarSelection = data.historySelection,
      preventShow = true,
      isDynamicTariffSheet = isDynamicTariffSheet
    )
    binding.infoBar.setData(data.infoValues)
  }

  fun getContentView(): LinearLayout {
    return binding.content
  }

  /**
   * Disposes the simulation subscription when the view is recycled. The field keeps the disposed
   * object, whose isDisposed check lets a later bind subscribe again.
   */
  fun recycle() = disposable?.dispose()

}

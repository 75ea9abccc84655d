/*
 * Compound view showing one year's yield plus installed inverter, plant and battery counts, with
 * arrows to step between years and a button to share a snapshot of itself. An arrow tap only
 * stores the new year and passes it to callback. The shown year and value change only when
 * setYieldData is called, which also re-syncs selectedYear. Sharing renders the inflated layout to
 * a bitmap and opens a share chooser for it.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.core.extension.error
import app.core.extension.setVisible

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetYieldOverviewBinding
import com.quatefen.solarapp.android.helper.LabelValue
import com.quatefen.solarapp.android.util.Share

import org.joda.time.DateTime

class YieldOverview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetYieldOverviewBinding
    private val currentYear: Int
    /**
     * The arrows move this before any data arrives, so two quick back taps request selectedYear
     * minus two while the display still shows the old year.
     */
    private var selectedYear: Int
    var callback: ((year: Int) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_yield_overview, this, true)
        currentYear = DateTime().year
        selectedYear = DateTime().year

        // Starts in a loading state, with the placeholder value and zero counts.
        showProgress(true)
        showEmpty()
        setStaticData(YieldStaticData(installedInverters = 0, installedPlants = 0, installedBatteries = 0))

        with(binding) {
            share.setOnClickListener { share() }
            forward.setOnClickListener { plusYear() }
            back.setOnClickListener { minusYear() }
            executePendingBindings()
        }
    }

    fun showEmpty() {
        setYieldData(YieldYearlyData.empty(selectedYear))
    }

    fun showProgress(show: Boolean) {
        binding.showProgress = show
    }

    fun setYieldData(data: YieldYearlyData) {
        selectedYear = data.year

        binding.year.text = data.year.toString()
        binding.value.text = data.yearlyYield
        // Forward shows only for years before currentYear; back has no lower bound.
        binding.forward.setVisible(selectedYear < currentYear)
    }

    fun setStaticData(data: YieldStaticData) {
        binding.inverters.data = LabelValue(context.getString(R.string.yield_installed_inverters), data.installedInverters.toString())
        binding.plants.data = LabelValue(context.getString(R.string.yield_installed_plants), data.installedPlants.toString())
        binding.batteries.data = LabelValue(context.getString(R.string.yield_installed_batteries), data.installedBatteries.toString())
    }

    private fun plusYear() {
        setYear(selectedYear + 1)
    }

    private fun minusYear() {
        setYear(selectedYear - 1)
    }

    private fun setYear(year: Int) {
        selectedYear = year
        // The labels stay as they are; with no callback set, only the stored year changes.
        callback?.invoke(year)
    }

    private fun share() {
        // Hide the share button so it does not appear in the captured image
        binding.share.setVisible(false)
        try {
            val image = Share.getBitmapFromView(binding.root)
            val uri = Share.getUri(context, image, context.getString(R.string.yield))
            Share.openImageShareChooser(context, uri!!)
        } catch (e: Exception) {
            error(this, e)
            Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_LONG).show()
        }

        // Runs after success and failure alike, because the catch handles any Exception, including
        // the NullPointerException from a null uri.
        binding.share.setVisible(true)
    }
}

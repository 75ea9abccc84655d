/*
 * Fills a bar of four tiles (money earned, saved power costs, autarky, CO2 savings) from
 * InfoValues via data binding. disableInfoBar hides all four tiles instead.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.core.extension.invisible
import app.core.util.toWeightFormatted
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetInfoBarBinding
import common.model.InfoValues
import java.text.NumberFormat
import java.util.Currency

class InfoBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetInfoBarBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_info_bar, this, true
    )

    fun disableInfoBar() {
        binding.widgetMoneyEarned.root.invisible()
        binding.widgetSavedPowerCost.root.invisible()
        binding.widgetAutarky.root.invisible()
        binding.widgetCO2Saving.root.invisible()
    }

    fun setData(data: InfoValues) {
        // Built on each call from the current default locale with no fraction digits. For example,
        // 1234.56 with currency code EUR in an en-US locale prints €1,235. An unknown currency
        // code makes Currency.getInstance throw IllegalArgumentException.
        val format = NumberFormat.getCurrencyInstance().apply { maximumFractionDigits = 0 }
        format.currency = Currency.getInstance(data.currency)
        binding.moneyEarned = format.format(data.moneyEarned)
        binding.savedPowerCosts = format.format(data.savedPowerCosts)
        // Appends a spaced percent sign, so 75 becomes "75 %".
        binding.autarky = "${data.autarky} %"
        binding.co2Savings = data.co2Savings.toDouble().toWeightFormatted()
        binding.executePendingBindings()
    }
}

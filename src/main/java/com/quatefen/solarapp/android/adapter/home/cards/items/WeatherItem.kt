/*
 * Shows three weather entries on a card, or a no-data view when fewer than three are available.
 */
package com.quatefen.solarapp.android.adapter.home.cards.items

import androidx.recyclerview.widget.RecyclerView

import app.core.extension.visibleIf

import com.quatefen.solarapp.android.databinding.ItemWeatherBinding
import com.quatefen.solarapp.android.widget.WeatherData

class WeatherItem(private val binding: ItemWeatherBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(list: List<WeatherData>?) {
        // Elvis binds tighter than >=, so this reads (size ?: 0) >= 3; a null list gives 0 and
        // fails, and so does a list of two entries.
        val hasData = list?.size ?: 0 >= 3

        binding.weather.visibleIf { hasData }
        binding.noData.visibleIf { !hasData }

        if(hasData) {
            list?.let {
                if(it.isNotEmpty()) {
                    binding.weather1.setData(it[0])
                    binding.weather2.setData(it[1])
                    binding.weather3.setData(it[2])
                }
            }
        }

    }
}

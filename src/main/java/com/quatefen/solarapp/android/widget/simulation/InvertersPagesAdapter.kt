package com.quatefen.solarapp.android.widget.simulation

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import common.model.SimulationInvertersPage

class InvertersPagesAdapter(
    activity: AppCompatActivity,
    private var data: List<SimulationInvertersPage> = listOf()
): FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): InvertersPageFragment {
        // Position must be below data.size; pages are matched to fragments only by index.
        val page = data[position]
        return InvertersPageFragment.newInstance(page)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the whole list and rebinds every page, because no finer change is reported.
     */
    fun setData(data: List<SimulationInvertersPage>) {
        this.data = data
        notifyDataSetChanged()
    }
}

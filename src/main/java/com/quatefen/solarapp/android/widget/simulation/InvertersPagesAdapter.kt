/*
 * Feeds inverter pages to a ViewPager2, with one InvertersPageFragment per page. setData swaps the
 * list and hands out fresh ids, so containsItem rejects every old fragment and all pages are
 * rebuilt.
 */
package com.quatefen.solarapp.android.widget.simulation

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import common.model.SimulationInvertersPage

class InvertersPagesAdapter(
    activity: AppCompatActivity,
    private var data: List<SimulationInvertersPage> = listOf()
): FragmentStateAdapter(activity) {
    private var nextId = 0L
    /**
     * Ids only grow. Two pages get 0 and 1, and a later setData with three pages gives 2, 3 and 4.
     */
    private var itemIds: List<Long> = data.map { nextId++ }

    override fun createFragment(position: Int): InvertersPageFragment {
        // Position must be below data.size; pages are matched to fragments by ids renewed on each setData.
        val page = data[position]
        return InvertersPageFragment.newInstance(page)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    fun setData(data: List<SimulationInvertersPage>) {
        this.data = data
        itemIds = data.map { nextId++ }
        notifyDataSetChanged()
    }
}

/*
 * Feeds ViewPager2 with one BatteriesPageFragment per page and, in advanced mode, one extra last
 * page holding CommercialSimulationFragment. Item ids combine a generation counter with the
 * position, and containsItem accepts only ids of the current generation. As a result, after
 * setData the pager drops the old fragments instead of reusing them with stale arguments.
 */
package com.quatefen.solarapp.android.widget.simulation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import common.model.SimulationBatteriesPage

class BatteriesPagesAdapter(
    activity: AppCompatActivity,
    private var data: List<SimulationBatteriesPage> = listOf(),
    private var isAdvancedMode: Boolean = false
) :
    FragmentStateAdapter(activity) {

    // Bumped whenever data is replaced so pages get fresh ids and their fragments are recreated.
    private var generation = 0L

    override fun createFragment(position: Int): Fragment {
        // With three pages and advanced mode on, itemCount is 4, so position 3 is the commercial
        // page and data[3] is never read.
        return if (position == itemCount - 1 && isAdvancedMode) {
            CommercialSimulationFragment.newInstance()
        } else {
            BatteriesPageFragment.newInstance(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size + if (isAdvancedMode) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // For generation 2 and position 3 the id is 2 * 2147483647 + 3. Dividing that id by
        // Int.MAX_VALUE gives back 2, and the remainder is 3.
        return generation * Int.MAX_VALUE.toLong() + position
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId / Int.MAX_VALUE.toLong() == generation &&
            itemId % Int.MAX_VALUE.toLong() < itemCount
    }

    @Synchronized
    fun setAdvanced(isAdvancedMode: Boolean) {
        this.isAdvancedMode = isAdvancedMode
        // setAdvanced leaves the generation unchanged, so existing page ids stay valid and only
        // the extra last page appears or goes.
        notifyDataSetChanged()
    }

    @Synchronized
    fun setData(data: List<SimulationBatteriesPage>) {
        this.data = data
        generation++
        notifyDataSetChanged()
    }

}

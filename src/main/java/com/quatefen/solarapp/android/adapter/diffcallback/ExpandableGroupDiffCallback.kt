/*
 * Compares two flat lists of rows for DiffUtil, where a row is either an ExpandableGroup or a
 * plain child item. Rows match by equality, and groups also need matching items and the same
 * expanded state to count as unchanged.
 */
package com.quatefen.solarapp.android.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.quatefen.solarapp.android.adapter.ExpandableGroup

class ExpandableGroupDiffCallback(
        private val oldItems: List<Any>,
        private val newItems: List<Any>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A child row is compared whole.
        if (oldItem !is ExpandableGroup<*, *> || newItem !is ExpandableGroup<*, *>) {
            return oldItem == newItem
        }
        // An old group without a main item skips this check, so a main item added later does not
        // by itself count as a change.
        if (oldItem.mainItem != null && oldItem.mainItem != newItem.mainItem) {
            return false
        }
        if (oldItem.items != newItem.items) {
            return false
        }
        if (oldItem.isExpanded != newItem.isExpanded) {
            return false
        }
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}

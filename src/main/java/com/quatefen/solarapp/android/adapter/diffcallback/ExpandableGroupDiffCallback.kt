package com.quatefen.solarapp.android.adapter.diffcallback

import androidx.recyclerview.widget.DiffUtil
import com.quatefen.solarapp.android.adapter.ExpandableGroup

class ExpandableGroupDiffCallback<P, C>(
        private val oldItems: List<ExpandableGroup<P, C>>,
        private val newItems: List<ExpandableGroup<P, C>>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // A null old mainItem skips this check, so a new mainItem alone never marks the contents
        // as changed.
        if (oldItem.mainItem != null && oldItem.mainItem != newItem.mainItem) {
            return false
        }
        if (oldItem.items != newItem.items) {
            return false
        }
        if (oldItem.isExpanded != newItem.isExpanded) {
            return false
        }
        // Falls back to full equality, so an item that changed in any other field still counts as
        // changed.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition] == newItems[newItemPosition]
}

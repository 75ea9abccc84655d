/*
 * Shows a list of groups as one flat list of rows, in which a group's children sit directly after
 * the group row while that group is expanded. setData flattens the groups, diffs the result
 * against the current rows and then replaces them. Tapping a group row calls the holder's onExpand
 * or onCollapse first, then inserts or removes its children in place and notifies that range.
 * Subclasses create and bind both kinds of row.
 */
package com.quatefen.solarapp.android.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.adapter.diffcallback.ExpandableGroupDiffCallback

abstract class ExpandableAdapter<P, C, PVH : ExpandableHolder, CVH : RecyclerView.ViewHolder>(
    data: List<ExpandableGroup<P, C>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val PARENT = 1
    private val CHILD = 2
    /**
     * Flat rows: an ExpandableGroup is a parent row and any other object is a child row, and the
     * view type comes from this alone.
     */
    private val items = mutableListOf<Any>()

    init {
        setData(data)
    }

    abstract fun createParentVH(parent: ViewGroup): PVH

    abstract fun createChildVH(parent: ViewGroup): CVH

    abstract fun bindParentVH(holder: PVH, item: P)

    abstract fun bindChildVH(holder: CVH, item: C)

    private fun collapse(i: Int, group: ExpandableGroup<P, C>) {
        // Children are removed one by one by value, and the notified range starts right after the
        // group row. For example, a group at row 3 with two children clears rows 4 and 5.
        for (child in group.items) items.remove(child as Any)
        group.isExpanded = false
        notifyItemRangeRemoved(i + 1, group.items.size)
    }

    private fun expand(i: Int, group: ExpandableGroup<P, C>) {
        var index = i + 1
        // Children are inserted after the group row in list order, so a group at row 3 puts them
        // at 4, 5 and so on. A null child throws.
        for (child in group.items) items.add(index++, child!!)
        group.isExpanded = true
        notifyItemRangeInserted(i + 1, group.items.size)
    }

    private fun setupExpand(holder: PVH, group: ExpandableGroup<P, C>) {
        holder.itemView.setOnClickListener {
            if (group.isExpanded) {
                holder.onCollapse()
                // adapterPosition is read at tap time, so the group's current row is used even
                // after groups above it have grown or shrunk.
                collapse(holder.adapterPosition, group)
            } else {
                holder.onExpand()
                expand(holder.adapterPosition, group)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position] is ExpandableGroup<*, *>) PARENT else CHILD

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is ExpandableGroup<*, *>) {
            holder as PVH
            val group = items[position] as ExpandableGroup<P, C>
            bindParentVH(holder, group.mainItem)
            // The listener is set again on each bind because recycled holders move between groups.
            setupExpand(holder, group)
        } else {
            holder as CVH
            val childVH = items[position] as C
            bindChildVH(holder, childVH)
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            PARENT -> createParentVH(parent)
            CHILD -> createChildVH(parent)
            else -> throw Exception("Unknown view type.")
        }

    fun setData(data: List<ExpandableGroup<P, C>>) {
        // An expanded group brings its children along, as a tap would have inserted them, and the
        // diff runs over these rows, children included.
        val rows = data.flatMap { group -> listOf(group as Any) + if (group.isExpanded) group.items.map { it!! } else emptyList() }
        // A copy of the current rows is diffed, and updates are dispatched only after items holds
        // the new rows.
        val result = DiffUtil.calculateDiff(ExpandableGroupDiffCallback(items.toList(), rows))
        items.clear()
        items.addAll(rows)
        result.dispatchUpdatesTo(this)
    }
}

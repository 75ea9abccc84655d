/*
 * Adapts a list to rows with caller-chosen layouts and an onBindData hook that writes an item into
 * a TextView, by default its toString, or an empty string for null. Both the closed view and the
 * drop-down view inflate a row through createViewFromResource and then bind it. When hasSortOption
 * is true, position 0 of the closed view uses a row with a sort button group, and its choices and
 * clicks go to the two sort callbacks.
 */
package app.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.core.R
import app.core.databinding.ListItemWithSortOptionBinding

/**
 * With textViewResourceId left at 0, each inflated layout must itself be a TextView, or the casts
 * in getView and getDropDownView throw.
 */
class CustomArrayAdapter<T>(
    context: Context,
    private val layoutResource: Int = R.layout.list_item,
    private val dropdownLayoutResource: Int = R.layout.list_item,
    private val textViewResourceId: Int = 0,
    private val onBindData: (T?, TextView) -> View = { item, view ->
        view.text = item?.toString().orEmpty()
        view
    },
    items: List<T>,
    private val hasSortOption: Boolean? = false,
    private val onSortOptionChanged: (selectedOption: Int) -> Unit = {},
    private val onSortOptionItemChanged: (selectedItem: T?) -> Unit = {},

    ) : ArrayAdapter<T>(context, layoutResource, items) {

    private fun createViewFromResource(
        convertView: View?,
        parent: ViewGroup,
        layout: Int,
    ): View {
        if (hasSortOption == true) {

        }
        // attachToRoot is false because the list view attaches the returned row itself.
        return LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val currentView = createViewFromResource(view, parent, dropdownLayoutResource)
        // A textViewResourceId of 0 binds the row itself, as getView does.
        onBindData(
            getItem(position),
            if (textViewResourceId == 0) currentView as TextView else currentView.findViewById(textViewResourceId),
        )
        return currentView
    }

    // The first row carries the ascending/descending toggle when sorting is enabled
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0 && hasSortOption == true) {
            ListItemWithSortOptionBinding.inflate(LayoutInflater.from(context), parent, false).run {
                sortOption.addOnButtonCheckedListener { _, checkedId, isChecked ->
                    if (isChecked) {
                        // Reports 0 for the ascending button and 1 for any other button; the
                        // unchecked half of a switch is ignored.
                        onSortOptionChanged(if (checkedId == sortOptionAsc.id) 0 else 1)
                    }
                }
                root.setOnClickListener {
                    // Reports the item of this row, which is always the item at position 0.
                    onSortOptionItemChanged(getItem(position))
                }
                onBindData(getItem(position), listItemTextView)
                root
            }
        } else {
            createViewFromResource(convertView, parent, layoutResource).apply {
                onBindData(
                    getItem(position),
                    if (textViewResourceId == 0) this as TextView else findViewById(textViewResourceId),
                )
            }
        }
}

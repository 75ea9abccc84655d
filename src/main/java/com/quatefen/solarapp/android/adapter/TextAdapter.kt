/*
 * Supplies spinner-style views for an array of TextItem values: the collapsed view shows
 * viewPrefix, a colon and the item's text, while each dropdown row shows the text alone. Both
 * paths reuse a recycled view only when its tag holds the matching binding type. They then store
 * the binding on the root tag for the next reuse.
 */
package com.quatefen.solarapp.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.quatefen.solarapp.android.databinding.ItemDropdownBinding
import com.quatefen.solarapp.android.databinding.ItemTextBinding

class TextAdapter<T : TextItem>(
    context: Context,
    private val viewPrefix: String,
    private val textItems: Array<T>
) : ArrayAdapter<TextItem>(context, 0, textItems) {

    private val inflater = LayoutInflater.from(context)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A convertView tagged with some other binding, such as one built by getView, is ignored
        // and a fresh dropdown row is inflated.
        val currentView = convertView
            ?.takeIf { it.tag is ItemDropdownBinding }
            ?.tag as ItemDropdownBinding?
            ?: ItemDropdownBinding.inflate(inflater, parent, false)

        val item = getItem(position)!!
        currentView.text = item.getText(context)
        currentView.root.tag = currentView
        return currentView.root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentView = convertView
            ?.takeIf { it.tag is ItemTextBinding }
            ?.tag as ItemTextBinding?
            ?: ItemTextBinding.inflate(inflater, parent, false)

        val item = getItem(position)!!
        // For example, viewPrefix "Mode" and item text "Auto" display as "Mode: Auto".
        currentView.text = viewPrefix + ": " + item.getText(context)
        currentView.root.tag = currentView
        return currentView.root
    }

    /**
     * Reads the typed array directly so callers get T rather than the TextItem type the superclass
     * is declared with.
     */
    override fun getItem(position: Int) = textItems[position] as T
}

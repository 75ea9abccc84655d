/*
 * Parent-row holder that is told, before its rows change, that its group expands or collapses.
 */
package com.quatefen.solarapp.android.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun onExpand()
    abstract fun onCollapse()
}

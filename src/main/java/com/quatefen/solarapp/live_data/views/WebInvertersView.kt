/*
 * Shows a list of web inverters in a RecyclerView backed by a FastAdapter, with a loading
 * indicator that takes its place. New items go in through updateWebInvertersList. Each row's open
 * button passes its item to the callback set with onWebInverterClick. The callback is read when a
 * click happens, so setting it after the adapter is built still works. showLoadingIf switches
 * which of the loader and the list is visible.
 */
package com.quatefen.solarapp.live_data.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.extension.update
import app.core.extension.visibleIf
import com.quatefen.solarapp.live_data.databinding.ItemWebInverterBinding
import com.quatefen.solarapp.live_data.databinding.ViewWebInvertersBinding
import com.quatefen.solarapp.live_data.model.WebInverterItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

class WebInvertersView constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewWebInvertersBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a no-op, so clicks before onWebInverterClick is called do nothing.
     */
    private var onWebInverterClick: (WebInverterItem) -> Unit = {}

    /**
     * Holds the items shown. The FastAdapter below wraps it and is attached to the RecyclerView in
     * init.
     */
    private val webInvertersItemAdapter = ItemAdapter<WebInverterItem>()

    private val webInvertersAdapter = FastAdapter.with(webInvertersItemAdapter).apply {
        addEventHook(object : ClickEventHook<WebInverterItem>() {
            // For rows bound with ItemWebInverterBinding, only buttonOpen gets the click listener,
            // not the whole row.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemWebInverterBinding)
                    (viewHolder.binding as ItemWebInverterBinding).buttonOpen
                else
                    super.onBind(viewHolder)
            }

            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                // Returning null here keeps extra views from being bound for these rows, so the
                // single buttonOpen from onBind is the only click target.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemWebInverterBinding)
                    null
                else
                    super.onBindMany(viewHolder)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<WebInverterItem>,
                item: WebInverterItem
            ) {
                // Reads the field at click time, so the latest callback set with
                // onWebInverterClick is the one used.
                onWebInverterClick.invoke(item)
            }

        })
    }

    init {
        binding.recyclerWebInverters.adapter = webInvertersAdapter
    }

    /**
     * Returns this so the call can be chained right after the view is found or built.
     */
    fun onWebInverterClick(action: (WebInverterItem) -> Unit): WebInvertersView {
        onWebInverterClick = action
        return this
    }

    /**
     * The condition is called twice, once for each view. The loader and the list are meant to be
     * opposites, so it should return the same answer both times.
     */
    fun showLoadingIf(condition: () -> Boolean) {
        binding.loadingWebInverters.visibleIf { condition.invoke() }
        binding.recyclerWebInverters.visibleIf { !condition.invoke() }
    }

    fun updateWebInvertersList(webInverters: List<WebInverterItem>) {
        webInvertersItemAdapter.update(webInverters)
    }

}

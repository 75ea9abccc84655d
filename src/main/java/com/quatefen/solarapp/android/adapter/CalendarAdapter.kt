/*
 * Shows calendar day cells in a RecyclerView and reports a tapped day's LocalDate through the
 * callback. setData replaces the items, the selected date and the selection type together, then
 * redraws every cell. Each DayHolder.bind sets the text, colours the selected day black and turns
 * clicks on or off for each item. The data starts empty, so no cell is bound before the first
 * setData call.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.CalendarDayBinding
import com.quatefen.solarapp.android.extension.getContext
import common.model.history.CalendarSelection
import org.joda.time.LocalDate

class CalendarAdapter(private val callback: (LocalDate) -> Unit) :
	RecyclerView.Adapter<CalendarAdapter.DayHolder>() {

	private var data: List<CalendarItem> = emptyList()
	/**
	 * lateinit, but it is set in setData before any item exists, so binding never reads it unset.
	 */
	private lateinit var type: CalendarSelection
	private lateinit var dateSelected: LocalDate

	override fun onBindViewHolder(holder: DayHolder, position: Int) {
		holder.bind(data[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding =
			DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.calendar_day, parent, false)
		return DayHolder(binding as CalendarDayBinding)
	}

	override fun getItemCount() = data.size

	fun setData(data: List<CalendarItem>, dateSelected: LocalDate, type: CalendarSelection) {
		this.type = type
		this.dateSelected = dateSelected
		this.data = data
		// The whole list is redrawn because the selected date can change a cell's colour even when
		// its item is unchanged.
		notifyDataSetChanged()
	}

	inner class DayHolder(private val binding: CalendarDayBinding) :
		RecyclerView.ViewHolder(binding.root) {
			fun bind(item: CalendarItem) {
				binding.text = item.text
				binding.textHolder.setTextColor(
					ContextCompat.getColor(
						getContext(),
						if(dateSelected == item.date) android.R.color.black else item.color
					)
				)
				// Both branches set every flag because holders are reused, so a cell must not keep
				// the click state of its previous item.
				if (item.isClickable) {
					binding.root.isClickable = true
					binding.root.isFocusable = true
					binding.root.setOnClickListener { callback(item.date) }
				} else {
					binding.root.isClickable = false
					binding.root.isFocusable = false
					binding.root.setOnClickListener(null)
				}
				// Applies the pending text binding at once, so the cell shows the right text in
				// this layout pass.
				binding.executePendingBindings()
			}
	}
}

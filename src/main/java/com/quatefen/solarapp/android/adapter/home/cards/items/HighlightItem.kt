/*
 * Holds the highlights card's nested list. The divider decoration is added once, when the holder
 * is created. Each bind installs a new HighlightsAdapter, so the list starts collapsed after every
 * bind.
 */
package com.quatefen.solarapp.android.adapter.home.cards.items

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.toPx
import app.core.view.DividerItemDecoration

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.home.cards.HighlightsAdapter
import com.quatefen.solarapp.android.databinding.ItemHighlightsListBinding
import com.quatefen.solarapp.android.db.entities.AchievementEntity
import com.quatefen.solarapp.android.extension.getContext

class HighlightItem(private val binding: ItemHighlightsListBinding) : RecyclerView.ViewHolder(binding.root) {
	/**
	 * Done in init rather than bind, so binding this holder again does not stack more decorations
	 * on the list.
	 */
	init {
		val divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_light_grey)!!
		val dividerPadding = 10.toPx
		// Negative 10 dp, given to the decoration together with the positive 10 dp divider
		// padding.
		val listPadding = (-10).toPx
		DividerItemDecoration(divider, dividerPadding, listPadding).apply {
			binding.list.addItemDecoration(this)
		}
	}


	fun bind(highlights: List<AchievementEntity>) {
		binding.list.adapter = HighlightsAdapter(highlights)
	}
}

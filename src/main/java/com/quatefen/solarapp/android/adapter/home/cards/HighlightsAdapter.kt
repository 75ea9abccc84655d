/*
 * Shows achievements as a collapsible list. When collapsed, only the first row is reported to the
 * RecyclerView. The chevron on that row flips the adapter-wide isExpanded flag and announces that
 * rows 1 to size-1 were inserted or removed. Each bind sets the row's data, chevron and icon size
 * from its position and that flag. Each share button captures its row as a bitmap and opens an
 * image share chooser.
 */
package com.quatefen.solarapp.android.adapter.home.cards

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.core.extension.error
import app.core.extension.toPx
import app.core.view.Anim

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemHighlightBinding
import com.quatefen.solarapp.android.db.entities.AchievementEntity
import com.quatefen.solarapp.android.extension.getContext
import com.quatefen.solarapp.android.util.Share

class HighlightsAdapter(private val achievements: List<AchievementEntity>) : RecyclerView.Adapter<HighlightsAdapter.HighlightViewHolder>() {

	/**
	 * Shared by the adapter and every view holder: getItemCount reads it for the row count, and
	 * bind reads it for the chevron angle and icon size.
	 */
	private var isExpanded = false


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_highlight, parent, false) as ItemHighlightBinding
		return HighlightViewHolder(binding)
	}

	/**
	 * Collapsed shows only the first achievement, or no row at all when the list is empty, so
	 * onBindViewHolder never reads past the list.
	 */
	override fun getItemCount() =
		if(isExpanded)
			achievements.size
		else minOf(1, achievements.size)


	override fun onBindViewHolder(holder: HighlightViewHolder, position: Int) =
		holder.bind(achievements[position])


	private fun expand() {
		isExpanded = true
		// Hidden rows start at position 1; with 4 achievements, positions 1 to 3 are inserted.
		// This runs only from the first row's chevron when the list has more than one entry, so
		// the count is at least 1.
		notifyItemRangeInserted(1, achievements.size-1)
	}


	private fun collapse() {
		isExpanded = false
		notifyItemRangeRemoved(1, achievements.size-1)
	}


	inner class HighlightViewHolder(private val binding: ItemHighlightBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(achievement: AchievementEntity) {
			binding.data = achievement

			// Only the first row carries the chevron. Recycled views re-enter bind, so every
			// branch sets the chevron visibility and the icon size again.
			if(adapterPosition == 0) {
				if (achievements.size>1) { //expand/collapse all achievements
					binding.chevron.visibility = View.VISIBLE
					rotateChevron(isExpanded)
					scaleImage(false, isExpanded)

					binding.chevron.setOnClickListener {
						if(isExpanded)
							collapse()
						else expand()
						// Reads the adapter flag, which collapse or expand has just flipped, so
						// the chevron and icon follow the new state.
						rotateChevron(isExpanded)
						scaleImage(true, isExpanded)
					}
				} else { //show only first achievement
					binding.chevron.visibility = View.GONE
					scaleImage(false, true)
				}

			} else { //don't add interactions on other items & display them in their small size
				binding.chevron.visibility = View.GONE
				// Drops any listener left over from when this recycled view showed the first row.
				binding.chevron.setOnClickListener(null)
				scaleImage(false)
			}

			binding.share.setOnClickListener { share() }
		}


		private fun rotateChevron(isExpanded: Boolean) {
			if(isExpanded)
				ObjectAnimator.ofFloat(binding.chevron, "rotation", 0f, 180f).start()
			else ObjectAnimator.ofFloat(binding.chevron,"rotation", 180f, 0f).start()
		}


		/*
		Sets the icon to 72dp when scaled up, otherwise to the icon_big_size dimension,
		either animated or immediately
	 	*/
		private fun scaleImage(withAnimation: Boolean, scaleUp: Boolean = true) {
			// 72.toPx when scaleUp is true; otherwise icon_big_size, which the shown calls use
			// only for the first row of a collapsed list with several entries.
			val size =
				if(scaleUp) 72.toPx
				else getContext().resources.getDimensionPixelSize(R.dimen.icon_big_size)

			if(withAnimation) Anim.grow(binding.icon, size, 500L)
			else (binding.icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
				height = size
				width = size
				binding.icon.requestLayout()
			}
		}


		private fun share() {
			// The chevron and share button are hidden so the captured bitmap leaves them out.
			// Afterwards the share button always returns, and the chevron returns only if it was
			// showing.
			var isChevronAdded = false
			if(binding.chevron.isShown) {
				binding.chevron.visibility = View.GONE
				isChevronAdded = true
			}
			binding.share.visibility = View.GONE

			try {
				val bitmap = Share.getBitmapFromView(binding.root)
				val uri = Share.getUri(getContext(), bitmap, getContext().getString(R.string.highlights))

				Share.openImageShareChooser(getContext(), uri!!)
			} catch (ex: Exception) {
				// A failure in capture, URI creation or the chooser is logged and shown as a toast
				// instead of propagating.
				error(ex)
				Toast.makeText(getContext(), R.string.unknown_error, Toast.LENGTH_LONG).show()
			}

			if(isChevronAdded) binding.chevron.visibility = View.VISIBLE
			binding.share.visibility = View.VISIBLE
		}
	}
}

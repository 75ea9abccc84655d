/*
 * Row holder wrapping a nested vertical RecyclerView with a fade-in-up item animator, exposing
 * that list as listView so the outer adapter can set an inner adapter per row.
 */
package com.quatefen.solarapp.android.adapter.home.plant

import androidx.recyclerview.widget.RecyclerView

import com.quatefen.solarapp.android.databinding.ItemVerticalListBinding

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator

class CardsViewHolder(private val binding: ItemVerticalListBinding) : RecyclerView.ViewHolder(binding.root) {
    val listView: RecyclerView

    init {
        val animator = FadeInUpAnimator()
        with(binding.list) {
            itemAnimator = animator
            listView = this
        }
    }
}

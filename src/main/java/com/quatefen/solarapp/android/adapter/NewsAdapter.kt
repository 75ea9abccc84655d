/*
 * Shows a list of StaticPage items in a RecyclerView, drawing the first entry with a big layout
 * and the rest with a regular one. getItemViewType picks the layout, onCreateViewHolder inflates
 * the matching data-binding holder, and onBindViewHolder hands the item to it. Tapping a row
 * passes its StaticPage to the callback given at construction.
 */
package com.quatefen.solarapp.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ItemNewsBigBinding
import com.quatefen.solarapp.android.databinding.ItemNewsBinding
import com.quatefen.solarapp.android.network.model.StaticPage

class NewsAdapter(private val news: List<StaticPage>, private val callback: (StaticPage) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types are the layout resource IDs themselves, so onCreateViewHolder can pass viewType
     * straight to DataBindingUtil.inflate.
     */
    private val NEWS_BIG = R.layout.item_news_big
    private val NEWS = R.layout.item_news


    override fun getItemCount(): Int = news.size
    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets the big layout, and an empty list has no rows at all.
        return if (position == 0) NEWS_BIG else NEWS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsBigVH) {
            holder.bind(news[position])
        } else if (holder is NewsVH) {
            holder.bind(news[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            NEWS_BIG -> {
                val binding: ItemNewsBigBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
                NewsBigVH(binding)
            }
            NEWS -> {
                val binding: ItemNewsBinding = DataBindingUtil.inflate(inflater, viewType, parent, false)
                NewsVH(binding)
            } else ->
        throw Exception("View type not defined")
        }
    }

    inner class NewsVH(private val binding: ItemNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(news: StaticPage) {
            binding.data = news
            // The listener is set on every bind, so a recycled row reports the item it now shows
            // rather than its old one.
            binding.root.setOnClickListener { callback.invoke(news) }
            // Applies the new data now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    inner class NewsBigVH(private val binding: ItemNewsBigBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(news: StaticPage) {
            binding.data = news
            binding.root.setOnClickListener { callback.invoke(news) }
            binding.executePendingBindings()
        }
    }
}

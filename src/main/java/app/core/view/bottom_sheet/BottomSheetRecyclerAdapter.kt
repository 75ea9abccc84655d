/*
 * Adapter for the bottom sheet list. It keeps its own mutable copy of the items and renders each
 * one as text through itemAsString. A tapped item is recorded as selected and then passed to
 * callback. The owning view refills it by calling clear and then addAll.
 */
package app.core.view.bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.databinding.BottomSheetListItemBinding

/**
 * RecyclerView adapter listing the items shown in the bottom sheet.
 */
class BottomSheetRecyclerAdapter<T : Any>(
    list: List<T>,
    private val callback: (T) -> Unit,
    private val itemAsString: (T) -> String
) : RecyclerView.Adapter<BottomSheetRecyclerAdapter<T>.ViewHolder>() {

    /**
     * Copied so that later changes to the caller's list do not reach the adapter.
     */
    private val list = list.toMutableList()
    private var selected: T? = null

    inner class ViewHolder(
        private val binding: BottomSheetListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(o: T) {
            with(binding.title) {
                text = itemAsString(o)
                setOnClickListener {
                    selected = o
                    callback(o)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        BottomSheetListItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount(): Int = list.size

    fun addAll(list: List<T>) {
        this.list.addAll(list)
    }

    fun clear() {
        list.clear()
        selected = null
        notifyDataSetChanged()
    }

    /**
     * An item absent from the list clears the selection instead of keeping it; every row is
     * rebound.
     */
    fun setSelected(o: T){
        selected = if (list.contains(o)) o else null
        notifyDataSetChanged()
    }
}

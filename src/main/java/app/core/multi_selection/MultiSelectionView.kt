/*
 * A searchable list of tickable rows. updateItems stores the items and reapplies the current
 * search. filter picks the rows whose text contains the query and refreshes the adapter. A tap
 * flips a row's isSelected. Done passes on the selected items of the whole list, including items
 * that the search hides.
 */
package app.core.multi_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.core.databinding.ViewMultiSelectionBinding

/**
 * A searchable list of items that can each be ticked; done hands the ticked items over.
 * Subclasses say how an item reads, which is also what the search matches.
 */
abstract class MultiSelectionView<T>(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewMultiSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    private var items: List<SelectableItem<T>> = emptyList()
    /**
     * Holds the same SelectableItem objects as items, so ticking a shown row also changes items
     * and the caller's list.
     */
    private var shown: List<SelectableItem<T>> = emptyList()
    private var onDoneClicked: (List<T>) -> Unit = {}

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = shown[position]
            (holder.itemView as CheckedTextView).apply {
                text = itemAsString(row.item)
                isChecked = row.isSelected
                // The listener is set on every bind and captures the current row, so a recycled
                // view always flips the row it shows.
                setOnClickListener {
                    row.isSelected = !row.isSelected
                    isChecked = row.isSelected
                }
            }
        }

        override fun getItemCount() = shown.size
    }

    init {
        binding.recyclerMultiSelection.adapter = adapter
        binding.searchMultiSelection.onChange { filter(it) }
        binding.buttonMultiSelectionDone.setOnClickListener {
            // Reads items, not shown, so ticks made before narrowing the search still count.
            onDoneClicked(items.filter { it.isSelected }.map { it.item })
        }
    }

    abstract fun itemAsString(item: T): String

    fun updateItems(items: List<SelectableItem<T>>) {
        this.items = items
        filter(binding.searchMultiSelection.getText())
    }

    fun onDoneClicked(action: (selectedItems: List<T>) -> Unit) {
        onDoneClicked = action
    }

    private fun filter(query: String) {
        // The query is trimmed and matched ignoring case, so " ro " finds "Rose". An empty query
        // matches every item, because every string contains "".
        shown = items.filter { itemAsString(it.item).contains(query.trim(), ignoreCase = true) }
        adapter.notifyDataSetChanged()
    }
}

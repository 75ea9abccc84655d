/*
 * Wraps FastAdapter click handling and diff-based list updates. The click helpers pass the clicked
 * item, optionally with the adapter's current items, to a lambda. The update helpers compute a
 * diff against a new list and apply it to the ItemAdapter.
 */
package app.core.extension

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.DiffCallback
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

fun <ITEM : IItem<out RecyclerView.ViewHolder>> FastAdapter<ITEM>.onClick(
    action: (ITEM) -> Unit
) {
  // Returning false marks the click as not consumed, so other click handling still runs.
  onClickListener = { _, _, item, _ ->
    action(item)
    false
  }
}

fun <ITEM : IItem<out RecyclerView.ViewHolder>>  ItemAdapter<ITEM>.update(
  items: List<ITEM>
) {
  // Computes the diff, and the indexed assignment applies it to this adapter.
  FastAdapterDiffUtil[this] = FastAdapterDiffUtil.calculateDiff(this, items)
}

fun <ITEM : IItem<out RecyclerView.ViewHolder>> FastAdapter<ITEM>.onClick(
    action: (List<ITEM>, ITEM) -> Unit
) {
  onClickListener = { _, adapter, item, _ ->
    action(adapter.adapterItems, item)
    false
  }
}

fun <ITEM : IItem<out RecyclerView.ViewHolder>> ItemAdapter<ITEM>.update(
    items: List<ITEM>,
    diffCallback: DiffCallback<ITEM>
) {
  FastAdapterDiffUtil[this] = FastAdapterDiffUtil.calculateDiff(this, items, diffCallback)
}

/*
 * Adds RecyclerView helpers for adapter lifetime, reaching the end of a list and scrolling to the
 * last FastAdapter item.
 */
package app.core.extension

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

fun RecyclerView.clearReferenceOnDestroyView() {
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            // Dropping the adapter when the view leaves the window lets the adapter and what it
            // references be released with the view; after a reattach the adapter stays null until
            // set again.
            adapter = null
        }

        override fun onViewAttachedToWindow(v: View) = Unit
    })
}

/**
 * Listen for scroll end
 */
fun RecyclerView.onBottomReached(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Runs only after scrolling settles while the list can no longer move down, so it fires
        // again each time a scroll ends at the bottom.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Bottom of the list reached
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                action()
            }
        }
    })
}

/**
 * Prevent leaking of RecyclerView
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.setNullableAdapter(adapter: RecyclerView.Adapter<VH>) {
    this.setAdapter(adapter)
    // Registers the detach listener that drops the adapter just installed.
    this.clearReferenceOnDestroyView()
}

/**
 * Scrolls smoothly to the last item inside adapter
 */
fun RecyclerView.smoothScrollToEnd(adapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>) =
    if (adapter.itemCount > 0) smoothScrollToPosition(adapter.itemCount - 1) else Unit

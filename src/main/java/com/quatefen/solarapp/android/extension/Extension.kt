/*
 * Helpers shared by screens: typed access to the App object, paging and scrolling shortcuts, a
 * Period-to-title lookup and a refresh wrapper.
 */
package com.quatefen.solarapp.android.extension

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.core.R
import com.quatefen.solarapp.android.App
import common.model.aggregated.Period

val AppCompatActivity.app: App
    get() = application as App

val Fragment.app: App
    get() = activity!!.application as App

val RecyclerView.ViewHolder.app: App
    get() = itemView.context.applicationContext as App

fun ViewPager2.back() {
    // ViewPager2 clamps the index to the adapter range, so this does nothing on the first page.
    setCurrentItem(currentItem-1, true)
}

fun ViewPager2.next() {
    // On the last page the clamped index is unchanged, so nothing moves.
    setCurrentItem(currentItem+1, true)
}

fun Period.getTitle(): Int = when (this) {
    Period.Today -> R.string.daily_data
    Period.Week -> R.string.weekly_data
    Period.Month -> R.string.monthly_data
    Period.Year -> R.string.yearly_data
    Period.Overall -> R.string.total
}

fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

fun RecyclerView.getCurrentPosition(): Int {
    return when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            // Returns the first visible adapter position, or NO_POSITION (-1) when no item is
            // visible.
            layoutManager.findFirstVisibleItemPosition()
        }
        is GridLayoutManager -> {
            layoutManager.findFirstVisibleItemPosition()
        }
        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun RecyclerView.layoutScrollTo(position: Int) {
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            // Offset 0 aligns the item with the list's start edge instead of only scrolling it
            // into view.
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        else -> {
            Log.e("Extension","Scroll supports only LinearLayout")
        }
    }
}

fun <T: Any> MutableList<T>.removeFromIf(predicate: (T)->Boolean) {
    // Removing through the iterator keeps the traversal valid
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

fun SwipeRefreshLayout.setCallback(callback: () -> Unit) {
    setOnRefreshListener {
        callback()
        // The spinner is cleared as soon as callback returns, so work the callback starts
        // asynchronously runs without the spinner.
        isRefreshing = false
    }
}

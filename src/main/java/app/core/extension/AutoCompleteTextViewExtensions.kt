/*
 * Refilters the adapter with a null constraint when the field has text; otherwise does nothing.
 */
package app.core.extension

import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

fun <T> AutoCompleteTextView.showDropdown(adapter: ArrayAdapter<T>?) {
    if (!TextUtils.isEmpty(text.toString()) && adapter != null) {
        adapter.filter?.filter(null)
    }
}

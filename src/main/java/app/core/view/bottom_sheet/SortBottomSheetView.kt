/*
 * Bottom sheet drop-down with the sort buttons shown; it turns the base class's 0 or 1 into
 * SortOperand.Asc or Desc for the callback set through onSortOptionChanged.
 */
package app.core.view.bottom_sheet

import android.content.Context
import android.util.AttributeSet
import common.restApi.SortOperand

class SortBottomSheetView<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BottomSheetView<T>(context, attrs, defStyleAttr) {

    /**
     * A getter, so it already returns true when the base constructor reads it.
     */
    override val hasSortOption: Boolean
        get() = true

    private var onSortOptionChanged: (SortOperand) -> Unit = {}

    fun onSortOptionChanged(callback: (SortOperand) -> Unit) {
        onSortOptionChanged = callback
    }

    override fun sortOptionChanged(option: Int) {
        onSortOptionChanged(if (option == 0) SortOperand.Asc else SortOperand.Desc)
    }
}

/*
 * Drop-down field that shows a text field and opens a bottom sheet dialog listing the items when
 * tapped. Picking from the list or calling setValue writes the item's text into the field, stores
 * it as selectedItem and fires onItemChanged; a pick also hides the dialog. Subclasses can show
 * ascending/descending buttons by overriding hasSortOption and receive the choice through
 * sortOptionChanged.
 */
package app.core.view.bottom_sheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import app.core.R
import app.core.databinding.BottomSheetListBinding
import app.core.databinding.ViewBottomSheetDropBinding
import app.core.extension.setText
import app.core.extension.setValidationState
import app.core.validation.ValidationState
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BottomSheetView<T : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBottomSheetDropBinding.inflate(LayoutInflater.from(context))

    private var items: MutableList<T> = mutableListOf()

    private var onItemChanged: (T) -> Unit = {}

    private var valueAsString: (T) -> String = { it.toString() }

    fun mapValueAsString(asString: (T) -> String) {
        valueAsString = asString
    }

    /**
     * Read while the constructor runs, so a subclass must override it with a getter; a backing
     * field in the subclass would still be unset at that point.
     */
    protected open val hasSortOption: Boolean = false

    var selectedItem: T? = null
        private set

    fun onItemChanged(callback: (T) -> Unit) {
        onItemChanged = callback
    }

    fun setIsEnabled(isEnabled: Boolean) {
        binding.textField.isEnabled = isEnabled
    }

    private val bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)

    private val adapter = BottomSheetRecyclerAdapter<T>(
        list = items,
        callback = { t: T ->
            binding.textField.setText(valueAsString(t))
            selectedItem = t
            onItemChanged(t)
            bottomSheetDialog.hide()
        },
        itemAsString = { valueAsString(it) }
    )

    /**
     * Replaces the items, refills the adapter and then applies value; if value is null or not
     * among the new items, selectedItem keeps its previous value.
     */
    fun setItems(items: List<T>, value: T? = null) {
        this.items = items.toMutableList()
        adapter.clear()
        adapter.addAll(items)
        setValue(value)
    }

    fun setValidationState(validationState: ValidationState) {
        binding.textField.setValidationState(validationState)
    }

    /**
     * Ignores null and items not in the current list, leaving the text and selection unchanged; a
     * valid item also triggers onItemChanged, just like a tap.
     */
    fun setValue(item: T?) {
        if (item != null && items.contains(item)) {
            adapter.setSelected(item)
            binding.textField.setText(valueAsString(item))
            selectedItem = item
            onItemChanged(item)
        }
    }

    fun setHint(@StringRes res: Int) = binding.textField.setHint(res)

    fun setHint(value: String?) = binding.textField.setHint(value)

    private fun initBottomSheet() {
        val bottomSheetBinding = BottomSheetListBinding.inflate(bottomSheetDialog.layoutInflater)

        bottomSheetDialog.setContentView(bottomSheetBinding.root)

        bottomSheetBinding.list.let {
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        bottomSheetBinding.sortOption.visibility = if (hasSortOption) View.VISIBLE else View.GONE

        // The listener also fires when a button is unchecked, so only the newly checked one
        // counts; the ascending button maps to 0 and any other to 1.
        bottomSheetBinding.sortOption.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                sortOptionChanged(if (checkedId == bottomSheetBinding.sortOptionAsc.id) 0 else 1)
            }
        }
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BottomDropDownView, 0, 0)
        // Recycled in finally so the typed array is released even if setHint throws; a missing
        // hint attribute yields null.
        try {
            setHint(array.getString(R.styleable.BottomDropDownView_hint))
        } finally {
            array.recycle()
        }
    }

    init {
        addView(binding.root)

        initBottomSheet()

        resolveAttributes(attrs)

        binding.viewClick.setOnClickListener {
            // Disabling the field through setIsEnabled also stops the sheet from opening.
            if (binding.textField.isEnabled) bottomSheetDialog.show()
        }
    }

    /**
     * Called when a sort button is checked: 0 for ascending, 1 for descending.
     */
    protected open fun sortOptionChanged(option: Int) = Unit
}

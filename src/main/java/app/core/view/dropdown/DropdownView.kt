/*
 * A labelled dropdown field that subclasses specialise by item type, with asString deciding each
 * item's text. Construction reads the XML hint and search flag, then wires the click and selection
 * listeners onto the inflated layout. Picking a list entry or calling setValue goes through the
 * same path: it stores selectedItem, fires the onItemChanged callback and writes the field text.
 * setItems replaces both the membership list and the adapter's contents before trying to select a
 * value.
 */
package app.core.view.dropdown

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView.OnItemClickListener
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.core.R
import app.core.databinding.ViewDropdownLayoutBinding
import app.core.extension.setValidationState
import app.core.extension.showDropdown
import app.core.extension.showKeyboard
import app.core.util.CustomArrayAdapter
import app.core.validation.ValidationState

abstract class DropdownView<T : Any>(
    context: Context,
    attrs: AttributeSet? = null,
    private var items: MutableList<T> = mutableListOf()
) : FrameLayout(context, attrs) {

    private val binding = ViewDropdownLayoutBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Rows use the list_item layout, and the lambda fills each row's text view through asString.
     */
    private val adapter = CustomArrayAdapter(
        context,
        R.layout.list_item,
        R.layout.list_item,
        R.id.listItemTextView,
        { item, view ->
            view.text = item?.let { asString(item) }
            // The configured view is returned as the rendered row; a null item leaves its text
            // null.
            view
        },
        items
    )

    private var onItemChanged: (item: T) -> Unit = {}
    private var isSearchEnabled = false

    var selectedItem: T? = null
        private set

    init {
        // The property initializers above run before this block, so binding exists; the hint and
        // search mode are set before the listeners are attached.
        resolveAttributes(attrs)
        setup()
    }

    private fun setup() {
        with(binding) {
            // Fresh ids keep several DropdownViews in one screen from sharing the inflated
            // layout's fixed ids.
            textFieldDropdown.id = generateViewId()
            autoCompleteDropdown.id = generateViewId()
            autoCompleteDropdown.setOnClickListener {
                autoCompleteDropdown.showDropdown(adapter)
            }
            val autoComplete = textFieldDropdown.editText as? AutoCompleteTextView
            autoComplete?.apply {
                setAdapter(this@DropdownView.adapter)
                onItemClickListener =
                    OnItemClickListener { _, _, position, _ ->
                        this@DropdownView.adapter.getItem(position)?.let(::setValue)
                    }
            }
        }
    }

    fun setItems(items: List<T>, value: T? = null) {
        // A copy is kept for setValue's membership check; the adapter's contents are refreshed
        // separately by clear and addAll.
        this.items = items.toMutableList()
        adapter.clear()
        adapter.addAll(items)
        setValue(value)
    }

    fun onItemChanged(block: (item: T) -> Unit) {
        onItemChanged = block
    }

    fun setValidationState(validationState: ValidationState) {
        binding.textFieldDropdown.setValidationState(validationState)
    }

    fun setValue(value: T?) {
        // Null, or a value not in items, is ignored and leaves selectedItem and the text as they
        // were; reselecting the same item still fires the callback.
        if (value != null && items.contains(value)) {
            selectedItem = value
            onItemChanged.invoke(value)
            // The second argument controls filtering, so typed-in search results refresh only when
            // search is enabled.
            binding.autoCompleteDropdown.setText(asString(value), isSearchEnabled)
        }
    }

    private fun enableSearch(isEnabled: Boolean) {
        isSearchEnabled = isEnabled
        // TYPE_NULL blocks typing and the keyboard, while TYPE_CLASS_TEXT lets the user type to
        // filter the list.
        if (isEnabled) {
            binding.autoCompleteDropdown.inputType = InputType.TYPE_CLASS_TEXT
            binding.textFieldDropdown.setEndIconOnClickListener { setDropdownFocus() }
        } else {
            binding.autoCompleteDropdown.inputType = InputType.TYPE_NULL
        }
    }

    private fun setDropdownFocus() {
        binding.autoCompleteDropdown.apply {
            showDropDown()
            requestFocus()
            // This puts the caret after the existing text so the user's typing adds to it.
            setSelection(text.length)
            showKeyboard()
        }
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DropdownView)
        try {
            setHint(attributes.getString(R.styleable.DropdownView_hint))
            enableSearch(attributes.getBoolean(R.styleable.DropdownView_searchEnabled, false))
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }
    }

    private fun setHint(hint: String?) {
        binding.textFieldDropdown.hint = hint
    }

    protected fun setHint(@StringRes stringId: Int) {
        binding.textFieldDropdown.setHint(stringId)
    }

    /**
     * The default is toString; subclasses override it for readable labels.
     */
    protected open fun asString(item: T): String {
        return item.toString()
    }
}

/*
 * A LinearLayout form field that shows a multi selection's chosen items as text. Its hint comes
 * from the msiv_hint XML attribute. It forwards validation state to its input layout and reports
 * taps through a callback.
 */
package app.core.multi_selection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.R
import app.core.databinding.ItemMultiSelectionBinding
import app.core.extension.getString
import app.core.extension.setValidationState
import app.core.validation.ValidationState

/**
 * A form field that shows the chosen items of a multi selection and opens it on a click.
 */
class MultiSelectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated into this view, so the field's layout is this LinearLayout's child.
     */
    private val binding = ItemMultiSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiSelectionItemView)
        try {
            binding.textInput.hint = typedArray.getString(context, R.styleable.MultiSelectionItemView_msiv_hint)
        } finally {
            // Done in finally, so the TypedArray is recycled even when reading the hint throws.
            typedArray.recycle()
        }
    }

    fun setSelectionItems(items: List<String>) {
        // The items are joined with ", ", so ["A", "B"] shows "A, B" and an empty list clears the
        // field.
        binding.editText.setText(items.joinToString(", "))
    }

    fun setValidationState(validationState: ValidationState) {
        binding.textInput.setValidationState(validationState)
    }

    fun setOnClickListener(action: () -> Unit) {
        // This is an overload taking a lambda and does not replace View's own method. Taps are
        // caught on the background view, not on this layout.
        binding.background.setOnClickListener { action() }
    }
}

/*
 * Builds a tappable row around a text input whose hint comes from XML, with setters for enabled
 * state, value and validation. Taps land on the background view and reach the given action only
 * while the input is enabled.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.core.R
import app.core.databinding.ItemClickableSimpleWithHintBinding
import app.core.extension.setValidationState
import app.core.validation.ValidationState

class SimpleItemWithHintView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ItemClickableSimpleWithHintBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        resolveAttributes(attrs)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleItemWithHintView).apply {

            try {

                // The hint is read as a resource id, so siwhv_hint must reference a string
                // resource.
                val hint = context.getString(getResourceId(R.styleable.SimpleItemWithHintView_siwhv_hint, 0))

                binding.textInput.hint = hint

            } finally {
                recycle()
            }

        }
    }

    fun setIsEnabled(enabled: Boolean) {
        binding.textInput.isEnabled = enabled
    }

    fun setValue(value: String?) {
        // Does nothing if the input has no edit text; a null value clears the field.
        binding.textInput.editText?.setText(value)
    }

    fun setValidationState(validationState: ValidationState) {
        binding.textInput.setValidationState(validationState)
    }

    // Clicks are ignored while the input is disabled
    fun setOnClickListener(action: () -> Unit) {
        // The check runs on each click, so later setIsEnabled calls apply without registering the
        // listener again. This overloads the View method rather than overriding it.
        binding.background.setOnClickListener {
            if (!binding.textInput.isEnabled) return@setOnClickListener
            action()
        }
    }
}

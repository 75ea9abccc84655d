/*
 * A compound view that inflates a button and a progress bar into itself and styles them once from
 * XML attributes at construction. Callers then drive it through enabledIf, loadingIf and
 * setOnClickListener. The background color read from the attributes is kept so that enabledIf can
 * restore it after a grey disabled tint. Loading hides the label and shows the progress bar, which
 * is tinted with the button's text colors.
 */
package app.core.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.core.databinding.ButtonProgressBinding
import app.core.extension.gone
import app.core.extension.visible

import com.quatefen.solarapp.theme.R

class ProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding: ButtonProgressBinding =
        ButtonProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept after init because enabledIf reapplies it on re-enabling, while disabling overwrites
     * the tint with grey.
     */
    private var buttonBackgroundColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)

    init {
        resolveAttributes(attrs, defStyleAttr)
    }

    private fun resolveAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Each value comes first from the XML attributes, then from the default style attribute,
        // then from the ProgressButton style.
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                app.core.R.styleable.ProgressButton,
                defStyle,
                app.core.R.style.ProgressButton
            )

        try {
            val text = context.getString(typedArray.getResourceId(app.core.R.styleable.ProgressButton_pb_text, 0))
            val textColor = typedArray.getColor(
                app.core.R.styleable.ProgressButton_pb_textColor,
                ContextCompat.getColor(context, R.color.white)
            )
            buttonBackgroundColor = typedArray.getColor(
                app.core.R.styleable.ProgressButton_pb_backgroundColor,
                ContextCompat.getColor(context, R.color.colorPrimary)
            )

            setText(text)
            setTextColor(textColor)
            setButtonBackgroundColor(buttonBackgroundColor)
        } finally {
            // Recycling in finally releases the TypedArray even when reading a value throws.
            typedArray.recycle()
        }
    }

    private fun setButtonBackgroundColor(color: Int) {
        binding.bpButton.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun setButtonBackgroundColorRes(@ColorRes color: Int) {
        binding.bpButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    private fun setProgressBarColor() {
        binding.apply {
            // Copies the button's current text colors, so it has to run after the text color is
            // set, as setTextColor does.
            bpProgressBar.indeterminateTintList = bpButton.textColors
        }
    }

    private fun setText(text: String?) {
        binding.bpButton.text = text ?: ""
    }

    private fun setTextColor(color: Int) {
        binding.bpButton.setTextColor(color)
        setProgressBarColor()
    }

    private fun startLoading() {
        binding.apply {
            bpProgressBar.visible()
            // A text scale of zero hides the label without resizing the button, leaving the
            // progress bar in its place.
            bpButton.textScaleX = 0f
            bpButton.isEnabled = false
        }
    }

    private fun stopLoading() {
        binding.apply {
            bpProgressBar.gone()
            bpButton.textScaleX = 1f
            bpButton.isEnabled = true
        }
    }

    /**
     * The condition is read once per call and not watched afterwards; true restores the stored
     * color, false applies grey.
     */
    fun enabledIf(condition: () -> Boolean) {
        binding.apply {
            if (condition()) {
                bpButton.isEnabled = true
                setButtonBackgroundColor(this@ProgressButton.buttonBackgroundColor)
            } else {
                bpButton.isEnabled = false
                setButtonBackgroundColorRes(R.color.grey_light)
            }
        }
    }

    /**
     * stopLoading sets isEnabled to true but leaves the tint unchanged, so an enabledIf call made
     * after this decides the final enabled state.
     */
    fun loadingIf(condition: () -> Boolean) {
        if (condition.invoke())  startLoading() else stopLoading()
    }

    /**
     * An overload taking a Kotlin lambda; clicks are handled on the inner button, not on this
     * layout.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.bpButton.setOnClickListener {
            action.invoke()
        }
    }
}

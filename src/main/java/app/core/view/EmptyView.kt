/*
 * Placeholder view for empty content that shows a message and an optional icon, both read from XML
 * attributes once at construction.
 */
package app.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.R
import app.core.databinding.ViewEmptyBinding
import app.core.extension.getString

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewEmptyBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        resolveAttributes(attrs)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.EmptyView)

        try {
            val text = typedArray.getString(context, R.styleable.EmptyView_ev_text)
            val icon = typedArray.getDrawable(R.styleable.EmptyView_ev_icon)

            setText(text)
            setIcon(icon)
        } finally {
            // Released in finally so attribute storage is returned even if reading fails.
            typedArray.recycle()
        }
    }

    private fun setText(value: String?) {
        // When the attribute is absent, the default empty-text resource is shown instead.
        binding.text.setText(value ?: binding.getString(R.string.empty_text_default))
    }

    private fun setIcon(value: Drawable?) {
        // A missing icon attribute leaves whatever drawable the inflated layout already has.
        value ?: return

        binding.icon.setImageDrawable(value)
    }
}

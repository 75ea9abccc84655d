/*
 * Builds a clickable row from XML attributes: a title, an optional icon and a divider. The
 * attributes are read once at construction and applied to the inflated layout, and the typed array
 * is recycled afterwards.
 */
package app.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.core.R
import app.core.databinding.ItemClickableSimpleBinding
import app.core.extension.setVisible

class SimpleItemView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ItemClickableSimpleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        resolveAttributes(attrs)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SimpleItemView).apply {

            try {

                // The divider is shown unless the attribute sets it to false.
                val dividerEnabled = getBoolean(R.styleable.SimpleItemView_siv_dividerEnabled, true)
                // The title is read as a resource id and resolved through the context, so
                // siv_title must reference a string resource.
                val title = context.getString(getResourceId(R.styleable.SimpleItemView_siv_title, 0))
                val icon = getDrawable(R.styleable.SimpleItemView_siv_icon)

                binding.dividerSimpleItem.setVisible(dividerEnabled)
                binding.textSimpleItemTitle.text = title
                setIcon(icon)

            } finally {
                // This sits in finally so the typed array is returned even if a read above throws.
                recycle()
            }

        }
    }

    // Falls back to the default arrow icon when none is given
    private fun setIcon(icon: Drawable?) {
        if (icon == null) {
            binding.imageSimpleItemIcon.setImageResource(R.drawable.ic_right)
        } else {
            binding.imageSimpleItemIcon.setImageDrawable(icon)
        }
    }
}

/*
 * Loading view showing a progress indicator with a title. The title comes from XML at
 * construction, and the caller can change both colors later.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core.R
import app.core.databinding.ViewLoadingBinding
import app.core.extension.getString
import app.core.extension.textColor

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        resolveAttributes(attrs)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LoadingView)

        try {
            setTitle(typedArray.getString(context, R.styleable.LoadingView_lv_title))
        } finally {
            typedArray.recycle()
        }
    }

    private fun setTitle(value: String?) {
        // Without a title attribute, the loading string resource is shown.
        binding.title.setText(value ?: binding.getString(R.string.loading))
    }

    fun setIndicatorColor(color: Int) {
        // Takes a color resource id, not a color value, and resolves it through ContextCompat
        // first.
        binding.circularProgressIndicator.setIndicatorColor(
            ContextCompat.getColor(context, color)
        )
    }

    fun setTitleColor(color: Int) {
        // The value is passed unchanged to the textColor extension.
        binding.title.textColor(color)
    }
}

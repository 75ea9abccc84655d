/*
 * Custom view that inflates the error layout into itself and displays a DataError's image and
 * message. It hides or reveals the layout root through setVisible.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.core.extension.setVisible
import app.core.util.DataError
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetErrorViewBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetErrorViewBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_error_view, this, true
    )

    fun hide() = binding.root.setVisible(false)

    fun show(error: DataError) {
        // Blink when an error is already on screen
        if (binding.root.isShown)
            AnimationUtils.loadAnimation(context, R.anim.blink).also {
                binding.root.startAnimation(it)
            }

        binding.root.setVisible(true)
        binding.image.setImageResource(error.resource)
        binding.text.setText(error.message)
    }
}

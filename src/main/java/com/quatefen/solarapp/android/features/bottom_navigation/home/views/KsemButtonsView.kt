/*
 * A LinearLayout that inflates the KSEM buttons layout into itself and passes taps on its wallbox
 * button to a callback the caller supplies.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.quatefen.solarapp.android.databinding.ViewKsemButtonsBinding
import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemState

class KsemButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated views directly as children of this layout.
     */
    private val binding = ViewKsemButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    private var state = HomeKsemState()

    /**
     * Only replaces the held state and does not touch the buttons.
     */
    fun onStateUpdate(state: HomeKsemState) {
        this.state = state
    }

    /**
     * Each call replaces any earlier click listener, and returning this lets setup calls chain.
     */
    fun onWallboxClick(onTouchCallback: () -> Unit): KsemButtonsView {

        binding.buttonKSEMWallbox.setOnClickListener {
            onTouchCallback.invoke()
        }

        return this
    }
}

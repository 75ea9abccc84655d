/*
 * A card that inflates its layout into itself, shows the swc_title attribute as its title and
 * offers two service-type entries whose strings go to the navigation callback on click. The init
 * order matters: resolveAttributes sets isZeroconf from the title before setupViews and
 * setupListeners read it. As a result the zeroconf search card shows and sends service types
 * without the ".local." suffix. Clicks do nothing until navigation is set, either directly or
 * through setFragmentNavigation.
 */
package com.quatefen.solarapp.setup_wizard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.extension.getString
import com.quatefen.solarapp.setup_wizard.R
import com.quatefen.solarapp.setup_wizard.databinding.ViewSetupWizardCardBinding

class SetupWizardCardView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewSetupWizardCardBinding.inflate(LayoutInflater.from(context), this, true)
    var navigation: ((String) -> Unit)? = null
    
    /**
     * Assigned only in resolveAttributes during init and never changed afterwards.
     */
    private var isZeroconf = false
    
    init {
        resolveAttributes(attrs)
        setupViews()
        setupListeners()
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupWizardCardView)
        val title = typedArray.getString(context, R.styleable.SetupWizardCardView_swc_title)
        // The TypedArray is recycled right after the title is read and must not be used past this
        // line.
        typedArray.recycle()

        binding.setupWizardCardTitle.setText(title)
        
        // the zeroconf search card shows service types without the ".local." domain
        if (title == context?.getString(app.core.R.string.setup_wizard_zeroconf_search)) {
            isZeroconf = true
        }
    }
    
    private fun setupListeners() {
        binding.scbHttpTcpDetails.setOnClickListener {
            if (isZeroconf) {
                navigation?.invoke("scb._http._tcp.")
            } else {
                navigation?.invoke("scb._http._tcp.local.")
            }
        }
        
        binding.httpTcpDetails.setOnClickListener {
            if (isZeroconf) {
                navigation?.invoke("_http._tcp.")
            } else {
                navigation?.invoke("_http._tcp.local.")
            }
        }
    }
    
    private fun setupViews() {
        binding.apply {
            if (isZeroconf) {
                scbHttpTcpText.setText("scb._http._tcp.")
                httpTcpText.setText("_http._tcp.")
            } else {
                scbHttpTcpText.setText("scb._http._tcp.local.")
                httpTcpText.setText("_http._tcp.local.")
            }
        }
    }
    
    fun setFragmentNavigation(action: (String) -> Unit) {
        navigation = action
    }
}

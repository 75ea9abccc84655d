/*
 * Shows a KSEM access token as text, with a status icon and an optional details button, inflated
 * into this LinearLayout. The host sets the text through setToken, picks the icon with
 * selectStatus and registers a click handler with setDetailsCallback. The details button and end
 * margin change visibility only when selectStatus runs, based on whether a callback is stored at
 * that moment, so the callback must be set before selectStatus for the button to appear.
 */
package com.quatefen.solarapp.plant_datasource_details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import app.core.R
import app.core.extension.gone
import app.core.extension.visible
import app.core.extension.visibleIf

import com.quatefen.solarapp.plant_datasource_details.databinding.ViewKsemAccessTokenFieldBinding
import com.quatefen.solarapp.plant_datasource_details.ksem.KsemAccessTokenState

class KsemAccessTokenFieldView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * With attachToRoot set to true, the inflated views become children of this layout.
     */
    private val binding =
        ViewKsemAccessTokenFieldBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setDetailsCallback is called, and taps on the details button do nothing
     * while it is null.
     */
    private var detailsCallback: (() -> Unit)? = null

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.details.setOnClickListener {
            detailsCallback?.invoke()
        }
    }

    fun deleteToken() {
        binding.token.setText(context.getString(R.string.ksem_access_token_not_available))
    }

    fun selectStatus(accessTokenState: KsemAccessTokenState) {
        when (accessTokenState) {
            KsemAccessTokenState.NoToken -> {
                binding.status.gone()
                // Only the details button is toggled in this case, so the end margin keeps
                // whatever visibility it had before.
                binding.details.visibleIf { detailsCallback != null }
            }
            KsemAccessTokenState.Unauthenticated -> {
                binding.status.visible()
                binding.status.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_circle_error)
                )
                binding.details.visibleIf { detailsCallback != null }
                // The end margin is shown exactly when the details button is hidden.
                binding.endMargin.visibleIf { detailsCallback == null }
            }
            KsemAccessTokenState.Authenticated -> {
                binding.status.visible()
                binding.status.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_circle_check)
                )
                binding.details.visibleIf { detailsCallback != null }
                binding.endMargin.visibleIf { detailsCallback == null }
            }
        }
    }

    fun setDetailsCallback(callback: () -> Unit) {
        detailsCallback = callback
    }

    /**
     * A null token shows the not-available placeholder text through deleteToken.
     */
    fun setToken(token: String?) {
        if (token == null) {
            deleteToken()
        } else {
            binding.token.setText(token)
        }
    }
}

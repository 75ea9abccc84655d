/*
 * A dropdown of authentication types that sets its own hint and item list when constructed and
 * labels each type from string resources.
 */
package com.quatefen.solarapp.plant_datasource_details.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import common.remoteAccess.model.AuthType

import com.quatefen.solarapp.plant_datasource_details.R

/**
 * View for selecting authentication type from dropdown menu.
 */
class AuthTypeDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<AuthType>(context, attrs) {

    /**
     * Because hint and items are set at construction, every instance, including one inflated from
     * XML, already lists AuthType.allCases without the caller filling it.
     */
    init {
        setHint(R.string.remote_access_hint_auth_type)
        setItems(AuthType.allCases)
    }

    /**
     * The when picks only the resource id, and one getString call resolves it;
     * BEARER_AUTHENTICATION is shown with the API key label.
     */
    override fun AuthType.asString() = context.getString(
        when (this) {
            AuthType.USERNAME_PASSWORD -> R.string.auth_type_username_password
            AuthType.BEARER_AUTHENTICATION -> R.string.auth_type_api_key
        }
    )
}

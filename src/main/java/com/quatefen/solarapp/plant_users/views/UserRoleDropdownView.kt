/*
 * Shows every UserRole as a choice in a dropdown with a fixed hint, and labels each role with the
 * string resource that its getStringId extension picks.
 */
package com.quatefen.solarapp.plant_users.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import com.quatefen.solarapp.plant_users.R
import com.quatefen.solarapp.plant_users.extensions.getStringId

import common.userPermissions.model.UserRole

class UserRoleDropdownView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DropdownView<UserRole>(
    context = context,
    attrs = attrs,
) {

    init {
        this.setHint(R.string.hint_user_role)
        this.setItems(UserRole.allCases)
    }

    /**
     * The label is looked up through the view's context each time a role is rendered, so it
     * follows the current locale.
     */
    override fun UserRole.asString(): String = context.getString(getStringId())
}

/*
 * Adds user selection to the toolbar fragment, and the host must be MainProActivity.
 */
package com.quatefen.solarapp.android.helper

import com.quatefen.solarapp.android.view.main.MainProActivity

abstract class ToolbarProFragment: ToolbarFragment() {

    abstract fun onUserSelected()

    fun selectUser() {
        (activity as MainProActivity).selectUser()
    }
}

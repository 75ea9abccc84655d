/*
 * Variant of ToolbarFragment for MainProActivity hosts, where subclasses react to user selection.
 */
package com.quatefen.solarapp.android.main.toolbar

import com.quatefen.solarapp.android.main.MainProActivity

abstract class ToolbarProFragment(private val layoutId: Int? = null) : ToolbarFragment(layoutId) {
    abstract fun onUserSelected()

    fun selectUser() {
        (activity as MainProActivity).selectUser()
    }
}

/*
 * Lets callers switch to the tab that has the given menu item id.
 */
package com.quatefen.solarapp.android.main

interface MainNavigationListener {

    fun openTab(tabId: Int)

}

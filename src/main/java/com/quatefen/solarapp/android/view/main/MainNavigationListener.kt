/*
 * Lets other screens switch the main bottom-navigation tab by item id.
 */
package com.quatefen.solarapp.android.view.main

import androidx.annotation.IdRes

interface MainNavigationListener {

    fun openTab(@IdRes id: Int)
}

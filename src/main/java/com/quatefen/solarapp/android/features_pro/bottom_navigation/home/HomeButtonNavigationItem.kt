/*
 * Holds a navigation target: the fragment to show, the bottom-menu item to select, and whether to
 * add the transaction to the back stack.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class HomeButtonNavigationItem(
    val fragment: Fragment?,
    @IdRes
    val menuItem: Int = 0,
    val addToBackStack: Boolean = false
)

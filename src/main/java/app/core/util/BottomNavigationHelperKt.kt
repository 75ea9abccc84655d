@file:JvmName("BottomNavigationHelperKt")

package app.core.util

import com.google.android.material.bottomnavigation.BottomNavigationView

/** @param itemId the id attribute of your BottomNavigationMenuButton (e.g. R.id.settings)*/
public fun BottomNavigationView.removeBadge(itemId: Int) {
    // Shortcut to BottomNavigationHelper.removeBadge on this view.
    BottomNavigationHelper.removeBadge(this, itemId)
}

/** @param itemId the id attribute of your BottomNavigationMenuButton (e.g. R.id.settings)*/
public fun BottomNavigationView.showBadge(
    itemId: Int,
    badgeCount: Int
) {
    // Uses this view's own context to inflate the badge.
    BottomNavigationHelper.showBadge(this.context, this, itemId, badgeCount)
}

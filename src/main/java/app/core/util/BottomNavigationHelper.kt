/*
 * Adds or removes a count badge on one item of a Material BottomNavigationView. It does this by
 * inflating a badge layout directly into that item's view group. A badge is recognised only by
 * position: an item with exactly three children is taken to hold one at index 2. showBadge clears
 * the old badge first, so repeated calls replace the badge instead of stacking new ones.
 */
package app.core.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView

public object BottomNavigationHelper {

    public fun removeBadge(bottomNavigationView: BottomNavigationView, itemId: Int) {
        val bottomNavigationItemView: BottomNavigationItemView =
            bottomNavigationView.findViewById(itemId)
        // The check assumes an item normally has two children and that the badge was added as the
        // third.
        if (bottomNavigationItemView.childCount == 3) {
            bottomNavigationItemView.removeViewAt(2)
        }
    }

    public fun showBadge(
        context: Context,
        bottomNavigationView: BottomNavigationView,
        itemId: Int,
        badgeCount: Int
    ) {
        removeBadge(bottomNavigationView, itemId)

        // A zero or negative count only clears the badge.
        if (badgeCount > 0) {
            val bottomNavigationItemView: BottomNavigationItemView =
                bottomNavigationView.findViewById(itemId)

            // The layout is inflated with the navigation view as parent for its layout params but
            // not attached, because it is added to the item view below.
            val badgeView: View = LayoutInflater.from(context)
                .inflate(R.layout.notification_badge, bottomNavigationView, false)

            val badgeTextView: TextView = badgeView.findViewById(R.id.badge_text_view)

            // Counts are capped for display: 7 shows "7" and 12 shows "9+".
            badgeTextView.text = if (badgeCount < 10) badgeCount.toString() else "9+"

            bottomNavigationItemView.addView(badgeView)
        }
    }
}

/*
 * Registers DrawerLayout listeners that run an action when the drawer closes, either on every
 * close or only on the first.
 */
package app.core.extension

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.onDrawerClosed(action: () -> Unit) {
    // Nothing removes this listener, so each call adds another one, and the action runs once per
    // registration on every close.
    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        override fun onDrawerClosed(drawerView: View) {
            action()
        }

        override fun onDrawerOpened(drawerView: View) {
        }
    })
}

fun DrawerLayout.onDrawerClosedOnce(action: () -> Unit) {
    addDrawerListener(object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        }

        // Inside the anonymous object, this is the listener itself, so the DrawerLayout is reached
        // through this@onDrawerClosedOnce.
        override fun onDrawerClosed(drawerView: View) {
            action()
            // Detach this listener so the action runs only once
            this@onDrawerClosedOnce.removeDrawerListener(this)
        }

        override fun onDrawerOpened(drawerView: View) {
        }
    })
}

/*
 * Reason a login screen is opened, carried as an intent extra.
 */
package com.quatefen.solarapp.android.view.login

enum class LoginType {
    Login, Logout, SessionExpired
}

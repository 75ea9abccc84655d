/*
 * Three login states: ordinary login, after logout, or after an expired session.
 */
package com.quatefen.solarapp.android.features.authentication.login

enum class LoginType {
    Login, Logout, SessionExpired
}

/*
 * Declares the authentication events; Logout is the only one defined.
 */
package com.quatefen.solarapp.android.features.authentication

sealed class AuthenticationEvent {
    object Logout : AuthenticationEvent()
}

/*
 * Closed set of login outcomes: an integer error message, a username to sign in, or a biometrics
 * prompt.
 */
package com.quatefen.solarapp.android.features.authentication.login

sealed class LoginAction {
    data class Error(val errorMessage: Int) : LoginAction()
    data class LoginUser(val username: String) : LoginAction()
    object AskToEnableBiometrics : LoginAction()
}

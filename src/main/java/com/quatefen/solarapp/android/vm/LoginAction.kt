/*
 * Holds the one-shot results LoginAVM sends to its screen. Error carries a string resource id, not
 * text.
 */
package com.quatefen.solarapp.android.vm

import com.quatefen.solarapp.android.user.Credentials

sealed class LoginAction {
    object LoginUser : LoginAction()
    object TosNotAccepted : LoginAction()
    object AskToEnableBiometrics : LoginAction()

    data class PickUser(val credentials: List<Credentials>) : LoginAction()
    data class Error(val errorMessage: Int) : LoginAction()
}

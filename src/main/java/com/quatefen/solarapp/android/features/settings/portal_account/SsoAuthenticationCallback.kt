/*
 * Bridges the identity client's callback interface to a suspended coroutine: each outcome resumes
 * the stored continuation with a Result, so the suspend function that created it either returns or
 * throws.
 */
package com.quatefen.solarapp.android.features.settings.portal_account

import android.util.Log
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import kotlin.Result
import kotlin.coroutines.Continuation

class SsoAuthenticationCallback(private val continuation: Continuation<IAuthenticationResult>) : AuthenticationCallback {

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        Log.d(SsoAuthenticationCallback::class.java.simpleName, "sso token received")
        continuation.resumeWith(Result.success(authenticationResult))
    }

    override fun onError(exception: MsalException) {
        continuation.resumeWith(Result.failure(exception))
    }

    override fun onCancel() {
        // Cancellation has no exception of its own, so it resumes with a bare Exception carrying
        // no message.
        continuation.resumeWith(Result.failure(Exception()))
    }

}

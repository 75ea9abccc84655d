/*
 * Wraps the unauthenticated GraphQL calls (login, token refresh, registration, activation email
 * and password reset), each built as an Apollo mutation and sent through the injected
 * UnauthorizedApi. The suspend methods return an ApiResponse or a nullable Credentials. The
 * callback-style methods launch their work on GlobalScope with applicationDispatcher and pass the
 * result to the callback once it completes. Registration runs in two steps: registerUser creates
 * the account, then register uses the returned user record to send the activation email. The class
 * keeps no state between calls beyond the api reference.
 */
package common.repository

import com.apollographql.apollo3.api.Optional

import common.RefreshTokenMutation
import common.RegisterMutation
import common.ResetPasswordMutation
import common.SendActivationEmailMutation
import common.LoginUserMutation
import common.api.LoginResponse
import common.api.UnauthorizedApi
import common.api.response.ApiResponse
import common.model.UserResponse
import common.type.EmailConfirmationSendInput
import common.type.EmailPasswordResetInput
import common.type.RefreshTokenInput
import common.type.UserLoginInput
import common.type.UserRegisterInput
import common.user.Credentials
import common.user.Language
import common.user.UserResponseMapper
import common.util.PasswordGenerationUtils

import crossplatform.coroutines.applicationDispatcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logger.Logger

class UnauthorizedRepository(
    private val api: UnauthorizedApi
) {
    /**
     * Log tag used only when the activation email fails in register.
     */
    private val TAG = "UnauthorizedRepository"
    /**
     * Returns at once; the callback runs later on applicationDispatcher with whatever loginMutate
     * returns. The launched job is not handed back, so callers can neither cancel nor await it.
     */
    fun login(emailAddress: String, password: String, callback: (LoginResponse) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            val userLoginInput = UserLoginInput(
                emailAddress = emailAddress,
                password = password
            )
            val bannerQuery = LoginUserMutation(userLoginInput)
            val response = api.loginMutate(bannerQuery)
            callback(response)
        }
    }

    /**
     * Gives Credentials only when both the new access token and the new refresh token are
     * non-empty. A null response, a missing payload, an empty token or any thrown Exception all
     * give null, and an exception is logged first.
     */
    suspend fun refreshToken(emailAddress: String, refreshToken: String): Credentials? {
        return try {
            val mutation = RefreshTokenMutation(
                RefreshTokenInput(
                    emailAddress,
                    refreshToken
                )
            )
            val response = api.mutate(mutation)

            // Inside run, a bare refreshToken would resolve to the method parameter, because
            // locals win over receiver members. The explicit this below is what selects the
            // server's new refresh token rather than echoing back the old one.
            response?.refreshToken?.run {
                val token = accessToken?.token
                if (token.isNullOrEmpty() || this.refreshToken.isNullOrEmpty()) {
                    null
                } else {
                    Credentials(
                        token = token,
                        refreshToken = this.refreshToken
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
            null
        }
    }

    /**
     * On a Success that carries a user record, register sends the activation email. If that email
     * call fails, the whole result becomes a Failure with the email errors, even though the
     * account already exists. An email reply of Success(false) still returns the registration
     * response. A Success with null data, or any Failure, passes through unchanged.
     */
    suspend fun register(
        email: String,
        firstName: String,
        lastName: String,
        termsOfUseAccepted: Boolean,
        timezone: String? = null,
        language: Language = Language.ENGLISH,
        marketingOptIn: Boolean = false
    ): ApiResponse<UserResponse?> {
        val response = registerUser(
            email = email,
            firstName = firstName,
            lastName = lastName,
            termsOfUseAccepted = termsOfUseAccepted,
            marketingOptIn = marketingOptIn,
            timezone = timezone,
            language = language
        )
        return when (response) {
            is ApiResponse.Success ->
                response.data?.run {
                    // Takes the id and language from the server's user record; the language
                    // argument stands in only when the record has none. The id string must parse
                    // as a Long, or toLong throws here.
                    val sendActivationEmailResult = sendActivationEmail(
                        userId = this.id.toLong(),
                        language = this.language ?: language
                    )
                    if (sendActivationEmailResult is ApiResponse.Failure) {
                        val errorMessage =
                            sendActivationEmailResult.errors.firstOrNull()?.message ?: "Send Activation Email failed"
                        Logger.e(TAG, errorMessage)
                        ApiResponse.failure(sendActivationEmailResult.errors)
                    } else {
                        response
                    }
                } ?: response
            else -> response
        }
    }

    suspend fun registerUser(
        email: String,
        firstName: String,
        lastName: String,
        termsOfUseAccepted: Boolean,
        timezone: String? = null,
        language: Language = Language.ENGLISH,
        marketingOptIn: Boolean = false
    ): ApiResponse<UserResponse?> {
        // A fresh random password goes to the server with each call; it is neither returned nor
        // stored by this class.
        val randomPassword = PasswordGenerationUtils.generateRandomPassword()

        // Success maps the nested user through UserResponseMapper even when data or user is null,
        // so what a missing user turns into is up to the mapper. Failure is returned as is.
        return when (
            val response = api.mutateWithResponse(
                RegisterMutation(
                    UserRegisterInput(
                        emailAddress = email,
                        lastName = lastName,
                        firstName = firstName,
                        marketingOptIn = marketingOptIn,
                        password = randomPassword,
                        termsOfUseAccepted = termsOfUseAccepted,
                        locale = Optional.presentIfNotNull(language.code),
                        timezone = Optional.presentIfNotNull(timezone)
                    )
                )
            )
        ) {
            is ApiResponse.Success -> ApiResponse.success(
                UserResponseMapper.map(response.data?.registerUser?.user)
            )

            is ApiResponse.Failure -> response
        }
    }

    /**
     * A Success whose payload is missing counts as false rather than as a Failure, so callers must
     * check the Boolean as well as the response type.
     */
    suspend fun sendActivationEmail(userId: Long, language: Language): ApiResponse<Boolean> {
        return when (
            val response = api.mutateWithResponse(
                SendActivationEmailMutation(
                    EmailConfirmationSendInput(
                        language = Optional.presentIfNotNull(language.code),
                        userId = userId
                    )
                )
            )
        ) {
            is ApiResponse.Success ->
                ApiResponse.success(
                    response.data?.sendActivationEmail?.isSuccessful ?: false
                )

            is ApiResponse.Failure -> response
        }
    }

    /**
     * The template name is the same for every call while language.code follows the argument. A
     * non-English request therefore still names the same template and differs only in the language
     * field.
     */
    suspend fun resetPassword(emailAddress: String, language: Language): ApiResponse<Boolean> {
        return when (
            val response = api.mutateWithResponse(
                ResetPasswordMutation(
                    EmailPasswordResetInput(
                        emailAddress = emailAddress,
                        language = Optional.presentIfNotNull(language.code),
                        templateName = Optional.presentIfNotNull("quatefen-password-reset-en")
                    )
                )
            )
        ) {
            is ApiResponse.Success ->
                ApiResponse.success(
                    response.data?.sendPasswordResetEmail?.isSuccessful ?: false
                )

            is ApiResponse.Failure -> response
        }
    }

    /**
     * Callback form of register, launched on GlobalScope with applicationDispatcher. An exception
     * thrown inside register, such as from the id parse, ends the coroutine before the callback
     * runs.
     */
    fun registerAsync(
        email: String,
        firstName: String,
        lastName: String,
        termsOfUseAccepted: Boolean,
        timezone: String? = null,
        language: Language = Language.ENGLISH,
        marketingOptIn: Boolean = false,
        callback: (ApiResponse<UserResponse?>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(
                register(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    termsOfUseAccepted = termsOfUseAccepted,
                    timezone = timezone,
                    language = language,
                    marketingOptIn = marketingOptIn
                )
            )
        }
    }

    /**
     * Callback form of resetPassword, dispatched the same way as registerAsync. The callback
     * receives the ApiResponse unchanged, including a Success(false).
     */
    fun resetPasswordAsync(email: String, language: Language, callback: (ApiResponse<Boolean>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(
                resetPassword(
                    emailAddress = email,
                    language = language
                )
            )
        }
    }
}

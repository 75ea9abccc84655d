/*
 * Declares the tokens, email, profile and remember-me flag a session holds, plus calls to create,
 * clear and check it.
 */
package common.user

import common.model.UserResponse

/**
 * Keeps the state of the signed-in user.
 */
interface QuatefenSession {

    var refreshToken: String?
    var accessToken: String?
    var email: String?
    var user: UserResponse?
    val userId: String?

    fun create(token: String?, refreshToken: String?, email: String?, rememberMe: Boolean)
    fun clear()
    fun hasActiveSession(): Boolean
    val hasUser: Boolean
    var rememberMe: Boolean
}

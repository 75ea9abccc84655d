/*
 * Outcomes of a login attempt; only Success carries data, the logged-in user.
 */
package common.api

import common.LoginUserMutation

sealed class LoginResponse {
    data class Success(
        val user: LoginUserMutation.LoginUser
    ) : LoginResponse()
    object TosNotAccepted : LoginResponse()
    object InvalidCredentials : LoginResponse()
    object Error : LoginResponse()
}

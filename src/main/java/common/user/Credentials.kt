package common.user

/**
 * Bearer token and refresh token of the signed-in user.
 */
data class Credentials(
    val token: String,
    val refreshToken: String,
)

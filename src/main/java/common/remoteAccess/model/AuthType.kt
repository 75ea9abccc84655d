/*
 * Lists the two remote-access authentication kinds; allCases keeps declaration order.
 */
package common.remoteAccess.model

enum class AuthType {
    USERNAME_PASSWORD,
    BEARER_AUTHENTICATION,
    ;

    companion object {
        val allCases: List<AuthType> = values().asList()
    }
}

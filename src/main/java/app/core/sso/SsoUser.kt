/*
 * Holds a signed-in user's profile, which can also be built from a map of claims.
 */
package app.core.sso

data class SsoUser(
    val fullName: String?,
    val email: String?,
    val roles: List<SsoUserRoleType>? = emptyList(),
    val language: String?
) {

    /**
     * Missing claims become the text "null" through the string template and toString; a role is
     * kept only when its value key maps to exactly true.
     */
    constructor(map: Map<String, *>) : this(
        fullName = "${map["given_name"]} ${map["family_name"]}",
        email = map["signInNames.emailAddress"].toString(),
        roles = SsoUserRoleType.entries.filter { map.containsKey(it.value) && map[it.value] == true },
        language = map["language"].toString()
    )

}

// Stand-in backend for tests and local runs: the user endpoints (UserClient): users/self,
// users/{id}, users/{email}/info and the SSO user-info URL (/userinfo).
package stubs

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** UserPublicInfoDTO. */
fun userPublicJson(u: User): JsonObject = buildJsonObject {
    put("id", u.id)
    putJsonObject("contact") { put("id", u.id); put("firstName", u.firstName); put("lastName", u.lastName) }
    put("locale", u.locale)
    put("emailAddress", u.email)
    put("firstName", u.firstName)
    put("lastName", u.lastName)
    put("terminalId", u.terminalId.toString())
    put("contactId", u.id)
}

/** Contact (with address). */
fun contactJson(u: User): JsonObject = buildJsonObject {
    put("id", u.id)
    putJsonObject("address") {
        put("street", u.street); put("postCode", u.postCode); put("city", u.city); put("country", u.country)
    }
    put("company", u.company)
    put("firstName", u.firstName)
    put("lastName", u.lastName)
    put("mobileNumber", u.phoneNumber)
    put("phoneNumber", u.phoneNumber)
    put("url", null as String?)
}

fun userRoutes(s: StubServer) {
    val data = s.data

    // CurrentIdentityDTO{user: IdentityDTO, statistics: {sites: {total}}}
    s.get("users/self") { call ->
        val u = data.user(call.user())!!
        ok(buildJsonObject {
            putJsonObject("user") {
                put("id", u.id)
                put("emailAddress", u.email)
                put("contact", contactJson(u))
                put("locale", u.locale)
                put("timezone", u.timezone)
                // The role, then what it carries: owners and installers both may create plants
                putJsonArray("permissions") {
                    add(buildJsonObject { put("name", "role"); put("value", u.role) })
                    add(buildJsonObject { put("name", "Site.Create"); put("value", u.role) })
                }
            }
            putJsonObject("statistics") {
                putJsonObject("sites") { put("total", data.plants.count { data.role(it, u.id) != null }) }
            }
        })
    }

    // UserDTO
    s.get("users/{id}") { call ->
        val u = call.vars.getValue("id").toLongOrNull()?.let(data::user) ?: throw HttpFail(404, "User ${call.vars["id"]} not found")
        ok(buildJsonObject {
            put("id", u.id); put("emailAddress", u.email); put("contact", contactJson(u)); put("locale", u.locale)
        })
    }

    // UserPublicInfoDTO, looked up by email address
    s.get("users/{email}/info") { call ->
        val email = call.vars.getValue("email")
        val u = data.users.firstOrNull { it.email.equals(email, true) } ?: throw HttpFail(404, "User $email not found")
        ok(userPublicJson(u))
    }

    // SsoCurrentIdentityDTO: flat identity of the signed-in user, with the roles that the ID token claims
    s.get("userinfo") { call ->
        val u = data.user(call.user())!!
        ok(buildJsonObject {
            put("id", u.ssoId); put("emailAddress", u.email); put("firstName", u.firstName); put("lastName", u.lastName)
            put("country", u.country); put("city", u.city); put("phoneNumber", u.phoneNumber); put("postCode", u.postCode)
            put("street", u.street); put("locale", u.locale)
            putJsonArray("roles") { add(if (u.role == "OWNER") "end_user" else "installer") }
        })
    }
}

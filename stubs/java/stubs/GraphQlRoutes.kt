// Stand-in backend for tests and local runs: the GraphQL endpoint (POST api/graphql) with the
// mutations that UnauthorizedRepository sends for registration and password reset, and the ones
// sent as the signed-in user: the data export mail (DataSourceRepository) and the profile's update,
// e-mail change and password change (UserRepository). An operation
// is told by its operationName; a refused one answers {data: null, errors: [{message, extensions:
// {code}}]}, as a GraphQL server does.
package stubs

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private class GraphQlFail(val code: String, message: String) : RuntimeException(message)

fun graphQlRoutes(s: StubServer) {
    val data = s.data

    fun registeredUserJson(u: User, termsOfUseAccepted: Boolean, marketingOptIn: Boolean) = buildJsonObject {
        put("id", u.id)
        put("emailAddress", u.email)
        put("contact", contactJson(u))
        put("locale", u.locale)
        put("termsOfUseAccepted", termsOfUseAccepted)
        putJsonArray("userRoles") { addJsonObject { put("name", u.role) } }
        put("marketingOptIn", marketingOptIn)
        put("timezone", u.timezone)
        put("customer", JsonNull)
    }

    // $userInput: {emailAddress, firstName, lastName, password, termsOfUseAccepted, marketingOptIn, locale?, timezone?}
    fun register(input: JsonObject): JsonElement {
        val email = input.str("emailAddress")?.trim().orEmpty()
        val firstName = input.str("firstName")?.trim().orEmpty()
        val lastName = input.str("lastName")?.trim().orEmpty()
        if (!email.contains('@')) throw GraphQlFail("VALIDATION", "emailAddress is not an e-mail address")
        if (firstName.isEmpty() || lastName.isEmpty()) throw GraphQlFail("VALIDATION", "firstName and lastName are required")
        if (input.str("termsOfUseAccepted") != "true") throw GraphQlFail("VALIDATION", "The terms of use must be accepted")
        if (data.users.any { it.email.equals(email, true) }) {
            throw GraphQlFail("VALIDATION", "A user with the e-mail address $email already exists")
        }
        val user = User(
            id = data.newId(), email = email, password = input.str("password").orEmpty(),
            firstName = firstName, lastName = lastName, role = "OWNER",
            locale = input.str("locale") ?: "en-GB", timezone = input.str("timezone") ?: "UTC",
            street = "", postCode = "", city = "", country = "",
        )
        data.users += user
        return buildJsonObject {
            putJsonObject("registerUser") {
                put("user", registeredUserJson(user, true, input.str("marketingOptIn") == "true"))
            }
        }
    }

    // $emailConfirmationSendInput: {userId, language?, templateName?}
    fun sendActivationEmail(input: JsonObject): JsonElement {
        val user = input.str("userId")?.toLongOrNull()?.let(data::user)
            ?: throw GraphQlFail("USER_COULD_NOT_BE_FOUND", "No user with id ${input.str("userId")}")
        data.sentMails += user.email to "activation"
        return buildJsonObject { putJsonObject("sendActivationEmail") { put("isSuccessful", true) } }
    }

    // $resetInput: {emailAddress, language?, templateName?}
    fun resetPassword(input: JsonObject): JsonElement {
        val email = input.str("emailAddress").orEmpty()
        val user = data.users.firstOrNull { it.email.equals(email, true) }
            ?: throw GraphQlFail("USER_COULD_NOT_BE_FOUND", "No user with the e-mail address $email")
        data.sentMails += user.email to (input.str("templateName") ?: "password-reset")
        return buildJsonObject { putJsonObject("sendPasswordResetEmail") { put("isSuccessful", true) } }
    }

    // $dataSourceId, $email: {emailAddress?, language, templateName}, $from, $to
    fun sendDataExport(call: Call, variables: JsonObject): JsonElement {
        val userId = call.user()
        val device = variables.lng("dataSourceId")?.let(data::device)?.takeIf { data.canSee(it, userId) }
            ?: throw GraphQlFail("DATA_SOURCE_COULD_NOT_BE_FOUND", "No data source with id ${variables["dataSourceId"]}")
        val email = variables["email"] as? JsonObject ?: throw GraphQlFail("VALIDATION", "The variable email is required")
        val template = email.str("templateName")
        if (template == null || email.str("language") == null) throw GraphQlFail("VALIDATION", "language and templateName are required")
        if (variables.str("from") == null || variables.str("to") == null) throw GraphQlFail("VALIDATION", "from and to are required")
        data.sentMails += (email.str("emailAddress") ?: data.user(userId)!!.email) to "$template:${device.id}"
        return buildJsonObject { putJsonObject("sendDeviceDataExportEmail") { put("isSuccessful", true) } }
    }

    // $userInput: {id, firstName?, lastName?, locale?, marketingOptIn?, timezone?, city?, country?, mobileNumber?,
    // phoneNumber?, postCode?, state?, street?, streetNumber?, company?, url?}; the stub keeps the fields its User has
    fun updateUser(call: Call, input: JsonObject): JsonElement {
        val user = data.user(call.user())!!
        if (input.lng("id") != user.id) throw GraphQlFail("AUTH_NOT_AUTHORIZED", "Only the signed-in user may be changed")
        input.str("firstName")?.let { user.firstName = it }
        input.str("lastName")?.let { user.lastName = it }
        input.str("locale")?.let { user.locale = it }
        input.str("timezone")?.let { user.timezone = it }
        input.str("city")?.let { user.city = it }
        input.str("country")?.let { user.country = it }
        input.str("postCode")?.let { user.postCode = it }
        input.str("street")?.let { user.street = it }
        input.str("phoneNumber")?.let { user.phoneNumber = it }
        input.str("company")?.let { user.company = it }
        return buildJsonObject {
            putJsonObject("updateUser") { put("user", registeredUserJson(user, true, input.bool("marketingOptIn") ?: false)) }
        }
    }

    // $emailInput: {newEmailAddress, language?, templateName?}: mails the confirmation link to the new address
    fun changeEmail(call: Call, input: JsonObject): JsonElement {
        call.user()
        val email = input.str("newEmailAddress")?.trim().orEmpty()
        if (!email.contains('@')) throw GraphQlFail("VALIDATION", "newEmailAddress is not an e-mail address")
        if (data.users.any { it.email.equals(email, true) }) {
            throw GraphQlFail("VALIDATION", "A user with the e-mail address $email already exists")
        }
        data.sentMails += email to (input.str("templateName") ?: "change-email")
        return buildJsonObject { putJsonObject("sendEmailAddressChangeEmail") { put("isSuccessful", true) } }
    }

    // $passwordInput: {newPassword, newPasswordConfirmation, oldPassword}
    fun changePassword(call: Call, input: JsonObject): JsonElement {
        val user = data.user(call.user())!!
        if (input.str("oldPassword") != user.password) throw GraphQlFail("INVALID_PASSWORD", "The current password is wrong")
        val password = input.str("newPassword").orEmpty()
        if (password != input.str("newPasswordConfirmation")) throw GraphQlFail("VALIDATION", "The new passwords differ")
        user.password = password
        return buildJsonObject { putJsonObject("resetLoggedInUserPassword") { put("isSuccessful", true) } }
    }

    s.post("api/graphql", auth = false) { call ->
        val body = call.json()
        val variables = body["variables"] as? JsonObject ?: JsonObject(emptyMap())
        fun input(variable: String) = variables[variable] as? JsonObject
            ?: throw GraphQlFail("VALIDATION", "The variable $variable is required")
        // The operation is chosen by operationName alone, and the request's query text is never
        // read. Each answer therefore carries the fixed fields built here, whatever the query
        // selects. A GraphQL server, by contrast, runs the named operation from the query document
        // and returns only the fields that operation asks for.
        val name = body.str("operationName")
        try {
            val result = when (name) {
                "Register" -> register(input("userInput"))
                "SendActivationEmail" -> sendActivationEmail(input("emailConfirmationSendInput"))
                "ResetPassword" -> resetPassword(input("resetInput"))
                "SendDataExport" -> sendDataExport(call, variables)
                "UpdateUser" -> updateUser(call, input("userInput"))
                "ChangeEmail" -> changeEmail(call, input("emailInput"))
                "ChangePassword" -> changePassword(call, input("passwordInput"))
                else -> throw GraphQlFail("UNKNOWN", "Unknown operation $name")
            }
            ok(buildJsonObject { put("data", result) })
        } catch (e: GraphQlFail) {
            ok(buildJsonObject {
                put("data", JsonNull)
                putJsonArray("errors") {
                    addJsonObject {
                        put("message", e.message)
                        putJsonObject("extensions") { put("code", JsonPrimitive(e.code)) }
                    }
                }
            })
        }
    }
}

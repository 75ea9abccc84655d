// Stand-in for the Microsoft Authentication Library's single-account client (a sign-in service is
// not rebuilt here). Its "sign-in page" is a plain dialog (e-mail, password) whose answer is sent
// to the sign-in server at the setting solarapp.serverUrl (POST auth/token; the stubs/ backend);
// the account's claims come from that server's userinfo. The signed-in account is kept in the
// app's SharedPreferences, as MSAL keeps its token cache.
package com.microsoft.identity.client

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import com.microsoft.identity.client.exception.MsalException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

enum class Prompt { SELECT_ACCOUNT, LOGIN }

interface IAccount {
    val claims: Map<String, *>?
}

interface ICurrentAccountResult {
    val currentAccount: IAccount?
}

interface IAuthenticationResult {
    val accessToken: String
    val account: IAccount
}

interface AuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: MsalException)
    fun onCancel()
}

class SignInParameters private constructor(
    val activity: Activity?, val loginHint: String?, val callback: AuthenticationCallback?,
) {
    class Builder {
        private var activity: Activity? = null
        private var loginHint: String? = null
        private var callback: AuthenticationCallback? = null
        fun withActivity(activity: Activity) = apply { this.activity = activity }
        /**
         * Scopes are ignored in this stub, unlike MSAL, where they decide what the requested token
         * grants.
         */
        fun withScopes(scopes: List<String>) = this
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun withLoginHint(loginHint: String) = apply { this.loginHint = loginHint }
        fun build() = SignInParameters(activity, loginHint, callback)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class AcquireTokenParameters private constructor(val activity: Activity?, val callback: AuthenticationCallback?) {
    class Builder {
        private var activity: Activity? = null
        private var callback: AuthenticationCallback? = null
        fun startAuthorizationFromActivity(activity: Activity) = apply { this.activity = activity }
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        /**
         * Query parameters, prompt, authority and scopes are all ignored here, unlike MSAL, which
         * sends them with the authorization request.
         */
        fun withAuthorizationQueryStringParameters(parameters: List<Map.Entry<String, String>>) = this
        fun withPrompt(prompt: Prompt) = this
        fun fromAuthority(authority: String) = this
        fun withScopes(scopes: List<String>) = this
        fun build() = AcquireTokenParameters(activity, callback)
    }
}

class AcquireTokenSilentParameters private constructor(val account: IAccount?, val forceRefresh: Boolean) {
    class Builder {
        private var account: IAccount? = null
        private var forceRefresh = false
        /**
         * Authority and scopes are ignored here, unlike MSAL, which uses them to pick the cached
         * token.
         */
        fun fromAuthority(authority: String) = this
        fun withScopes(scopes: List<String>) = this
        fun forAccount(account: IAccount?) = apply { this.account = account }
        fun forceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }
        fun build() = AcquireTokenSilentParameters(account, forceRefresh)
    }
}

interface ISingleAccountPublicClientApplication {
    val currentAccount: ICurrentAccountResult
    fun signIn(signInParameters: SignInParameters)
    fun acquireToken(acquireTokenParameters: AcquireTokenParameters)
    fun acquireTokenSilent(acquireTokenSilentParameters: AcquireTokenSilentParameters): IAuthenticationResult
    fun signOut(): Boolean
}

object PublicClientApplication {
    /**
     * The configuration resource id is ignored, so no client id or authority is read, unlike MSAL,
     * which builds the client from that configuration file.
     */
    @JvmStatic
    fun createSingleAccountPublicClientApplication(context: Context, configFileResourceId: Int): ISingleAccountPublicClientApplication =
        SingleAccountClient(context.applicationContext.getSharedPreferences("msal_account", Context.MODE_PRIVATE))
}

private class Account(override val claims: Map<String, *>?) : IAccount

private class AuthenticationResult(override val accessToken: String, override val account: IAccount) : IAuthenticationResult

private class SingleAccountClient(private val store: SharedPreferences) : ISingleAccountPublicClientApplication {

    override val currentAccount: ICurrentAccountResult
        get() = object : ICurrentAccountResult {
            override val currentAccount: IAccount? = store.getString(CLAIMS, null)?.let { Account(JSONObject(it).toMap()) }
        }

    override fun signIn(signInParameters: SignInParameters) =
        showSignInPage(signInParameters.activity!!, signInParameters.loginHint, signInParameters.callback!!)

    override fun acquireToken(acquireTokenParameters: AcquireTokenParameters) =
        showSignInPage(acquireTokenParameters.activity!!, null, acquireTokenParameters.callback!!)

    override fun acquireTokenSilent(acquireTokenSilentParameters: AcquireTokenSilentParameters): IAuthenticationResult {
        val account = acquireTokenSilentParameters.account ?: throw MsalException("no_account", "No account is signed in")
        if (acquireTokenSilentParameters.forceRefresh) {
            val refreshToken = store.getString(REFRESH_TOKEN, null) ?: throw MsalException("no_tokens_found", "No refresh token")
            saveTokens(post("auth/refresh", JSONObject().put("refreshToken", refreshToken)))
        }
        // Without forceRefresh the stored access token is returned without checking whether it has
        // expired, whereas MSAL refreshes an expired token on its own.
        return AuthenticationResult(store.getString(ACCESS_TOKEN, "")!!, account)
    }

    override fun signOut(): Boolean {
        store.edit().clear().apply()
        return true
    }

    private fun showSignInPage(activity: Activity, loginHint: String?, callback: AuthenticationCallback) = activity.runOnUiThread {
        val email = EditText(activity).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setText(loginHint.orEmpty())
        }
        val password = EditText(activity).apply {
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        AlertDialog.Builder(activity)
            .setTitle("Sign in")
            .setView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(email)
                addView(password)
            })
            .setPositiveButton("Sign in") { _, _ ->
                val credentials = JSONObject().put("email", email.text.toString()).put("password", password.text.toString())
                // The callbacks run on this worker thread, whereas MSAL calls them on the main
                // thread.
                Thread {
                    try {
                        saveTokens(post("auth/token", credentials))
                        val claims = userInfoClaims()
                        store.edit().putString(CLAIMS, JSONObject(claims).toString()).commit()
                        callback.onSuccess(AuthenticationResult(store.getString(ACCESS_TOKEN, "")!!, Account(claims)))
                    } catch (e: MsalException) {
                        callback.onError(e)
                    }
                }.start()
            }
            .setNegativeButton("Cancel") { _, _ -> callback.onCancel() }
            .setOnCancelListener { callback.onCancel() }
            .show()
    }

    private fun saveTokens(tokens: JSONObject) {
        store.edit()
            .putString(ACCESS_TOKEN, tokens.getString("accessToken"))
            .putString(REFRESH_TOKEN, tokens.getString("refreshToken"))
            .commit()
    }

    /** The ID token's claims, from the server's user info (the language as a bare code, e.g. "de"; each role as a true claim). */
    private fun userInfoClaims(): Map<String, Any?> {
        val info = request("userinfo", null)
        val roles = info.optJSONArray("roles")
        return (0 until (roles?.length() ?: 0)).associate { roles!!.getString(it) to true } + mapOf(
            "given_name" to info.optString("firstName"),
            "family_name" to info.optString("lastName"),
            "signInNames.emailAddress" to info.optString("emailAddress"),
            "language" to info.optString("locale").substringBefore('-'),
        )
    }

    private fun post(path: String, body: JSONObject) = request(path, body)

    private fun request(path: String, body: JSONObject?): JSONObject {
        val server = System.getProperty("solarapp.serverUrl")?.removeSuffix("/")
            ?: throw MsalException("no_server", "No sign-in server is set (solarapp.serverUrl)")
        try {
            val connection = URL("$server/$path").openConnection() as HttpURLConnection
            connection.setRequestProperty("Content-Type", "application/json")
            store.getString(ACCESS_TOKEN, null)?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText().orEmpty()
            if (code >= 400) throw MsalException("invalid_grant", runCatching { JSONObject(text).getString("message") }.getOrNull() ?: "HTTP $code")
            return JSONObject(text)
        } catch (e: java.io.IOException) {
            throw MsalException("io_error", e.message.toString())
        }
    }

    private fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { opt(it) }

    companion object {
        const val ACCESS_TOKEN = "accessToken"
        const val REFRESH_TOKEN = "refreshToken"
        const val CLAIMS = "claims"
    }
}

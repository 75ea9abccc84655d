/*
 * Builds clients for tests that talk to a StubServer: each function first points the server URL
 * property at the stub, then signs in with the given email and password and wires the tokens in.
 * signedInClient returns a RestHttpClient backed by its own cache database, while signedInApi
 * returns a GraphQL AuthorizedApi whose session holds the access token.
 */
package common.repository

import app.core.Session
import com.quatefen.solarapp.android.Config
import common.api.AuthorizedApi
import common.api.TokenHandler
import common.api.UnauthorizedApi
import common.api.cache.CacheDatabaseFactory
import common.restApi.HttpClientEngine
import common.restApi.RestHttpClient
import common.restApi.log.EventLoggerInterface
import common.user.Credentials
import crossplatform.cache.CacheDatabaseDriverFactory
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** Points the clients at [server] and builds the REST client as NetworkModule does, signed in as [email]. */
fun signedInClient(server: StubServer, email: String, password: String): RestHttpClient {
    // Set before Config.restApiUrl is read further down, so the client is built against the stub's
    // base URL.
    System.setProperty("solarapp.serverUrl", server.baseUrl)
    val credentials = object : CredentialsRepositoryInterface() {
        // Signs in again on every call rather than keeping the first tokens, and a refresh is just
        // another sign-in.
        override fun getCredentials() = server.signIn(email, password).let { Credentials(it.accessToken, it.refreshToken) }
        override fun refreshCredentials() = getCredentials()
    }
    val database = CacheDatabaseFactory(CacheDatabaseDriverFactory(RuntimeEnvironment.getApplication()).createDriver()).create()
    return RestHttpClient(
        apiLevelRepository = ApiLevelRepository(database),
        credentialsRepository = credentials,
        eventLogger = object : EventLoggerInterface {
            // Errors the client reports are dropped.
            override fun logRuntimeException(runtimeException: RuntimeException) = Unit
        },
        httpClientEngine = HttpClientEngine(),
        restApiUrl = Config.restApiUrl,
        onUnauthorizedAction = {},
    )
}

/** The GraphQL client as NetworkModule builds it, with [email]'s access token in the session. */
fun signedInApi(server: StubServer, email: String, password: String): AuthorizedApi {
    System.setProperty("solarapp.serverUrl", server.baseUrl)
    // Only the access token goes into the session; the refresh token from the sign-in is not kept.
    val session = Session(RuntimeEnvironment.getApplication()).apply { accessToken = server.signIn(email, password).accessToken }
    return AuthorizedApi(TokenHandler(UnauthorizedRepository(UnauthorizedApi()), session) {})
}

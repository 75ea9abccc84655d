/*
 * Supplies shared Apollo client setup: endpoint, fixed headers and API scalar adapters; callers
 * add interceptors and build.
 */
package common.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpHeader

object ApiQlBuilder {
    /**
     * The getter returns a new builder on every access, so one caller's additions never leak into
     * another's.
     */
    val builder: ApolloClient.Builder
        get() = ApolloClient.Builder()
            .serverUrl(common.Config.serverUrl?.plus("api/graphql/") ?: "https://service-api.example/playground/../api/graphql/")
            .httpHeaders(
                listOf(
                    HttpHeader("Accept", "application/json"),
                    HttpHeader("Content-Type", "application/json"),
                    HttpHeader("White-Label-Access-Key", "YOUR_WHITE_LABEL_ACCESS_KEY")
                )
            )
            .customScalarAdapters(apiScalarAdapters)
}

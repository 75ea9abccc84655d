/*
 * Supplies ApiQL with a client built from the shared builder unchanged.
 */
package common.api

import com.apollographql.apollo3.ApolloClient

class UnauthorizedApi : ApiQL() {
    override val client: ApolloClient = ApiQlBuilder.builder
        .build()
}

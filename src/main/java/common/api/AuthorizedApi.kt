/*
 * Builds the client for token-protected calls: the shared ApiQlBuilder setup plus a
 * TokenInterceptor using the same TokenHandler handed to ApiQL, with the optional query cache
 * reader and writer passed through.
 */
package common.api

import com.apollographql.apollo3.ApolloClient
import common.api.cache.QueryCacheReader
import common.api.cache.QueryCacheWriter

class AuthorizedApi(
    tokenHandler: TokenHandler,
    queryCacheReader: QueryCacheReader? = null,
    queryCacheWriter: QueryCacheWriter? = null,
) : ApiQL(tokenHandler, queryCacheReader, queryCacheWriter) {
    override val client: ApolloClient =
        ApiQlBuilder.builder.addHttpInterceptor(
            TokenInterceptor(
                tokenHandler
            )
        ).build()
}

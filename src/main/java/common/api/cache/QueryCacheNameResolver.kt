package common.api.cache

import com.apollographql.apollo3.api.Query

import common.api.apiScalarAdapters

import com.apollographql.apollo3.api.variables

/**
 * Cache key resolver. Cache key depends on all query parameters and Query name.
 */
object QueryCacheNameResolver {
    /**
     * Resolves query key. It's the query name followed by a hash of all query parameters.
     */
    fun <D : Query.Data> resolve(query: Query<D>): String {
        // Values are concatenated without a separator, so different variable sets giving the same
        // string, or colliding hashes, share one key.
        return query.name() + "_" +
                query.variables(apiScalarAdapters).valueMap.values.joinToString(separator = "").hashCode()
    }
}

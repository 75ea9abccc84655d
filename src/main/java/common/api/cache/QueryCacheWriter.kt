package common.api.cache

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.toJson
import com.apollographql.apollo3.mpp.currentTimeMillis

import common.api.jsonScalarAdapters
import common.repository.QueryCacheRepository

/**
 * Query cache writer. It will store query response in cache
 * @property queryCacheRepository Cache repository
 */
class QueryCacheWriter(private val queryCacheRepository: QueryCacheRepository) {

    /**
     * Writes response to cache
     * It will compute timer and cache name
     * @param query Query
     * @param data Data
     */
    fun <D : Query.Data> writeCachedResponse(query: Query<D>, data: Operation.Data?) {
        val queryName = QueryCacheNameResolver.resolve(query)
        val cacheTimer = CacheTtlResolver.resolve(query)
        val now = currentTimeMillis()
        // TTL is checked before anything is stored, so a zero or negative TTL, including a missing
        // config entry, never writes.
        if (cacheTimer <= 0) {
            // Do not store data if ttl is not positive
            return
        }
        // TTL is in milliseconds, added to currentTimeMillis; for example 1000 plus 60000 expires
        // at 61000.
        val expirationDate = now + cacheTimer
        // Null data is stored as "{}", which the reader will later parse as the query's data.
        queryCacheRepository.setQueryCacheValue(queryName, expirationDate, data?.toJson(jsonScalarAdapters) ?: "{}")
    }
}

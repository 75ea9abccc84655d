package common.api.cache

import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.mpp.currentTimeMillis

import common.api.apiScalarAdapters
import common.repository.QueryCacheRepository

import logger.Logger

import okio.Buffer

/**
 * Query cache reader. It can read cache based on query parameters
 * It can read cache only if it is still valid
 * @property queryCacheRepository Cache repository
 */
class QueryCacheReader(private val queryCacheRepository: QueryCacheRepository) {

    private val TAG = "QueryCacheReader"

    /**
     * Read cached response.
     * Read response if it's valid or discard expired
     * @param query Query
     * @return Cached response or null if cache not available or expired
     */
    fun <D : Query.Data> readCachedResponse(query: Query<D>): D? {
        val queryName = QueryCacheNameResolver.resolve(query)
        var promiseResponse: D? = null
        val now = currentTimeMillis()
        try {
            // Expired rows are removed first so only live entries can be read.
            queryCacheRepository.deleteExpired(now)
            // A second clock reading is taken here; it can be slightly later than now.
            val cacheResponse = queryCacheRepository.getQueryCacheValues(queryName, currentTimeMillis())
            if (cacheResponse?.isNotEmpty() == true) {
                val bufferedSource = Buffer()
                // All stored chunks for the key are concatenated in repository order and parsed as
                // one JSON document.
                for (cache in cacheResponse) {
                    // Null or empty chunks are skipped.
                    if (cache.value_?.isNotEmpty() == true) {
                        bufferedSource.write(cache.value_.encodeToByteArray())
                    }
                }
                promiseResponse = query.adapter().fromJson(bufferedSource.jsonReader(), apiScalarAdapters)
                promiseResponse?.apply {
                    Logger.d(TAG, "Returning cached response $promiseResponse")
                }
            }
        } catch (ex: Exception) {
            Logger.e(TAG, "Cached query key $queryName")
            Logger.e(TAG, "Cache database error", ex)
        }
        return promiseResponse
    }
}

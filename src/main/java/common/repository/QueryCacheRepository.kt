/*
 * Stores, reads and purges cached strings by key through the queries of the given Database. A
 * write splits a string into indexed rows that share one key and one expiry time, and a read
 * returns a key's rows as a list.
 */
package common.repository

import com.quatefen.solarapp.common.Database
import common.cache.QueryCache
import common.cache.QueryCacheGetValues

class QueryCacheRepository(private val cacheDatabase: Database) {

    fun clear() = cacheDatabase.queryCacheQueries.queryCacheDelete()

    fun deleteByKey(key: String){
        cacheDatabase.queryCacheQueries.queryCacheDeleteByKey("%$key%")
    }

    fun deleteExpired(now: Long){
        cacheDatabase.queryCacheQueries.queryCacheDeleteExpired(now)
    }

    fun getQueryCacheValues(key: String, now: Long): List<QueryCacheGetValues>{
        return cacheDatabase.queryCacheQueries.queryCacheGetValues(key, now).executeAsList()
    }

    fun setQueryCacheValue(key: String, expiresAt: Long, data: String){
        // The old rows are deleted and the new ones inserted in one transaction, so a key never
        // ends up holding chunks from two writes. For example, 2,500,000 characters become rows 0,
        // 1 and 2.
        cacheDatabase.queryCacheQueries.transaction {
            cacheDatabase.queryCacheQueries.queryCacheDeleteByKey(key)
            // Stored as numbered rows of at most 1048575 characters each
            data.chunked(1048575).forEachIndexed { index: Int, value: String ->
                cacheDatabase.queryCacheQueries.queryCacheUpdateValue(QueryCache(key, value, expiresAt, index.toLong()))
            }
        }
    }
}

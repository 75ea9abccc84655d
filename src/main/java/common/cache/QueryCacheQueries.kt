/*
 * Query contract for the cache table; because it extends Transacter, callers can group these calls
 * in one transaction.
 */
package common.cache

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface QueryCacheQueries : Transacter {
  /**
   * The mapper gets only the nullable value column.
   */
  fun <T : Any> queryCacheGetValues(
    key: String,
    expiresAt: Long,
    mapper: (String?) -> T
  ): Query<T>

  fun queryCacheGetValues(key: String, expiresAt: Long): Query<QueryCacheGetValues>

  fun queryCacheUpdateValue(QueryCache: QueryCache)

  fun queryCacheDeleteByKey(key: String)

  fun queryCacheDeleteExpired(expiresAt: Long)

  fun queryCacheDelete()
}

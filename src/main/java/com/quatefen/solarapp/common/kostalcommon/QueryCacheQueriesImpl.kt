/*
 * Stores and reads cached string values in the queryCache table through a SqlDelight driver. One
 * select returns the unexpired values for a key. Four writes cover the rest: clear all rows,
 * delete by key pattern, purge expired rows, and insert-or-replace one row. Every write then
 * notifies the queries held in queryCacheGetValues, so live select results re-run.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import common.cache.QueryCache
import common.cache.QueryCacheGetValues
import common.cache.QueryCacheQueries

internal class QueryCacheQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), QueryCacheQueries {
  /**
   * Holds the live select queries that the writes notify, in a copy-on-write list so queries can
   * register while a notification is iterating.
   */
  internal val queryCacheGetValues: MutableList<Query<*>> = copyOnWriteList()

  public override fun <T : Any> queryCacheGetValues(
    key: String,
    expiresAt: Long,
    mapper: (value_: String?) -> T
  ): Query<T> = QueryCacheGetValuesQuery(key, expiresAt) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  public override fun queryCacheGetValues(key: String, expiresAt: Long): Query<QueryCacheGetValues>
      = queryCacheGetValues(key, expiresAt) { value_ ->
    QueryCacheGetValues(
      value_
    )
  }

  public override fun queryCacheDelete() {
    driver.execute(1933336680, """DELETE FROM queryCache""", 0)
    notifyQueries(1933336680) { database.queryCacheQueries.queryCacheGetValues }
  }

  public override fun queryCacheDeleteByKey(key: String) {
    // LIKE lets the key contain % or _ wildcards, so "inverter%" removes every key starting with
    // "inverter".
    driver.execute(-1194207488, """DELETE FROM queryCache WHERE key LIKE ?""", 1) {
      bindString(1, key)
    }
    notifyQueries(-1194207488) { database.queryCacheQueries.queryCacheGetValues }
  }

  public override fun queryCacheDeleteExpired(expiresAt: Long) {
    // Inclusive bound that matches the select's exclusive one: a row with expiresAt 100 is
    // unreadable at 100 and is deleted at 100.
    driver.execute(1791039901, """DELETE FROM queryCache WHERE expiresAt <= ?""", 1) {
      bindLong(1, expiresAt)
    }
    notifyQueries(1791039901) { database.queryCacheQueries.queryCacheGetValues }
  }

  public override fun queryCacheUpdateValue(queryCache: QueryCache) {
    // Binds the columns positionally, so this order must follow the table's column order.
    driver.execute(-628043381,
        """INSERT OR REPLACE INTO queryCache VALUES (?, ?, ?, ?)""", 4) {
      bindString(1, queryCache.key)
      bindString(2, queryCache.value_)
      bindLong(3, queryCache.expiresAt)
      bindLong(4, queryCache.ordering)
    }
    notifyQueries(-628043381) { database.queryCacheQueries.queryCacheGetValues }
  }

  private inner class QueryCacheGetValuesQuery<out T : Any>(
    public val key: String,
    public val expiresAt: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queryCacheGetValues, mapper) {
    /**
     * A row stays visible only while its expiresAt is strictly greater than the argument: 101 >
     * 100 passes, 100 > 100 does not.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1752600635,
        """SELECT value FROM queryCache WHERE key = ? AND expiresAt > ? ORDER BY ordering ASC""",
        2) {
      bindString(1, key)
      bindLong(2, expiresAt)
    }

    public override fun toString(): String = "QueryCache.sq:queryCacheGetValues"
  }
}

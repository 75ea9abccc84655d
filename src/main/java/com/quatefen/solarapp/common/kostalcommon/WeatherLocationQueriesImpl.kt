/*
 * Runs three SQL statements on the weatherLocationKey table through SqlDriver: a lookup of the key
 * by address, an insert-or-replace, and a delete by address. The lookup comes back as a Query
 * object that runs only when it is read. After each write, notifyQueries signals the queries in
 * the getWeatherLocationKey list so that listening readers run again.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import common.weather.WeatherLocationKey
import common.weather.WeatherLocationQueries

internal class WeatherLocationQueriesImpl(
    private val database: DatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), WeatherLocationQueries {
  /**
   * Registry of live getWeatherLocationKey queries; every write to weatherLocationKey notifies
   * them so observers re-run.
   */
  internal val getWeatherLocationKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The mapper reads column 0, the only selected column, and the !! throws if a stored key is
   * null.
   */
  override fun getWeatherLocationKey(address: String): Query<String> =
      GetWeatherLocationKeyQuery(address) { cursor ->
    cursor.getString(0)!!
  }

  override fun upsertWeatherLocationKey(weatherLocationKey: WeatherLocationKey) {
    // INSERT OR REPLACE replaces the row with the same key; the values bind in the table's column
    // order, key then address.
    driver.execute(-1100543181, """INSERT OR REPLACE INTO weatherLocationKey VALUES (?, ?)""", 2) {
      bindString(1, weatherLocationKey.key)
      bindString(2, weatherLocationKey.address)
    }
    notifyQueries(-1100543181) { database.weatherLocationQueries.getWeatherLocationKey }
  }

  override fun deleteWeatherLocationKey(address: String) {
    driver.execute(-422915921, """DELETE FROM weatherLocationKey WHERE address = ?""", 1) {
      bindString(1, address)
    }
    // Listeners are notified even when the statement changed nothing, for example a delete of an
    // address that has no row.
    notifyQueries(-422915921) { database.weatherLocationQueries.getWeatherLocationKey }
  }

  private inner class GetWeatherLocationKeyQuery<out T : Any>(
    val address: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getWeatherLocationKey, mapper) {
    /**
     * Each execute call runs the SELECT again, with address bound to the single placeholder, so
     * results reflect the table at read time.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(1681956030, """SELECT key FROM weatherLocationKey WHERE address = ?""", 1) {
      bindString(1, address)
    }

    override fun toString(): String = "WeatherLocation.sq:getWeatherLocationKey"
  }
}

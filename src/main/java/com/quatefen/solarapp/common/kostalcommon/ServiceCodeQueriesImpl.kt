/*
 * Stores and reads per-user service codes in the serviceCode table through a SqlDriver. Reads go
 * through ServiceCodeGetValuesByUserQuery, which runs its SELECT each time it executes and maps
 * every cursor row through a caller mapper. Every write statement then calls notifyQueries with
 * the shared serviceCodeGetValuesByUser list, so queries listening there re-run and observers see
 * the change.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import common.code.ServiceCode
import common.code.ServiceCodeQueries

internal class ServiceCodeQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ServiceCodeQueries {
  /**
   * Listener list shared by all query objects built by this class; the copy-on-write list lets a
   * notification walk it while listeners are added or removed.
   */
  internal val serviceCodeGetValuesByUser: MutableList<Query<*>> = copyOnWriteList()

  public override fun serviceCodeGetValuesByUser(userId: String): Query<ServiceCode> =
      serviceCodeGetValuesByUser(userId) { userId_, code, createdAt ->
    ServiceCode(
      userId = userId_,
      code = code,
      createdAt = createdAt
    )
  }

  /**
   * Cursor columns are read by position 0, 1 and 2, matching the SELECT column order; userId and
   * createdAt are asserted non-null, while code may be null.
   */
  public override fun <T : Any> serviceCodeGetValuesByUser(userId: String, mapper: (
    userId: String,
    code: String?,
    createdAt: Long
  ) -> T): Query<T> = ServiceCodeGetValuesByUserQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2)!!
    )
  }

  public override fun serviceCodeDelete() {
    driver.execute(1117095655, """DELETE FROM serviceCode""", 0)
    notifyQueries(1117095655) {database.serviceCodeQueries.serviceCodeGetValuesByUser}
  }

  public override fun serviceCodeDeleteByUserId(userId: String) {
    driver.execute(-639672956, """DELETE FROM serviceCode WHERE userId = ?""", 1) {
          bindString(1, userId)
        }
    notifyQueries(-639672956) {database.serviceCodeQueries.serviceCodeGetValuesByUser}
  }

  /**
   * The SQL text differs for a null and a non-null code, so a null identifier is passed and the
   * statement gets no cached id; the notification still uses a fixed id.
   */
  public override fun serviceCodeDeleteByUserIdAndCode(userId: String, code: String?) {
    // A null code has to be matched with IS, since "= NULL" never matches
    driver.execute(null, """
        |DELETE FROM serviceCode WHERE userId = ? AND code ${ if (code == null) "IS" else "=" } ?
        """.trimMargin(), 2) {
          bindString(1, userId)
          bindString(2, code)
        }
    notifyQueries(-1435199936) {database.serviceCodeQueries.serviceCodeGetValuesByUser}
  }

  public override fun serviceCodeUpdateValue(serviceCode: ServiceCode) {
    // Values bind in the table's column order, and a row that conflicts on a unique constraint is
    // replaced rather than rejected.
    driver.execute(1807147628, """INSERT OR REPLACE INTO serviceCode VALUES (?, ?, ?)""", 3) {
          bindString(1, serviceCode.userId)
          bindString(2, serviceCode.code)
          bindLong(3, serviceCode.createdAt)
        }
    notifyQueries(1807147628) {database.serviceCodeQueries.serviceCodeGetValuesByUser}
  }

  private inner class ServiceCodeGetValuesByUserQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(serviceCodeGetValuesByUser, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1573668158,
        """SELECT userId, code, createdAt FROM serviceCode WHERE userId = ? ORDER BY createdAt ASC""", 1) {
      bindString(1, userId)
    }

    public override fun toString(): String = "ServiceCode.sq:serviceCodeGetValuesByUser"
  }
}

/*
 * Stores and reads per-user code records in the mainKeyCode table through a SqlDelight SqlDriver.
 * Each read builds a Query whose execute() runs a SELECT and whose mapper turns cursor columns 0–2
 * into a result object. Each write runs its SQL, then calls notifyQueries with both listener
 * lists, so live queries of either kind can re-run and see the change.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import common.code.MainKeyCode
import common.code.MainKeyCodeQueries

internal class MainKeyCodeQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MainKeyCodeQueries {
  /**
   * Holds the registered Query objects for the by-user SELECT; the copy-on-write list lets
   * notifyQueries iterate while listeners are added or removed.
   */
  internal val mainKeyCodeGetValuesByUser: MutableList<Query<*>> = copyOnWriteList()

  internal val mainKeyCodeGetValuesByUserAndSerialNumber: MutableList<Query<*>> =
      copyOnWriteList()

  /**
   * Uses the generic overload with a mapper that builds MainKeyCode straight from the three
   * columns.
   */
  override fun mainKeyCodeGetValuesByUser(userId: String): Query<MainKeyCode> =
      mainKeyCodeGetValuesByUser(userId) { userId_, code, createdAt ->
    MainKeyCode(
      userId_,
      code,
      createdAt
    )
  }

  override
      fun mainKeyCodeGetValuesByUserAndSerialNumber(userId: String, code: String): Query<MainKeyCode>
      = mainKeyCodeGetValuesByUserAndSerialNumber(userId, code) { userId_, code_, createdAt ->
    MainKeyCode(
      userId_,
      code_,
      createdAt
    )
  }

  /**
   * Columns 0 and 2 are asserted non-null, so a row with a null userId or createdAt throws
   * NullPointerException during mapping; code may be null.
   */
  override fun <T : Any> mainKeyCodeGetValuesByUser(userId: String, mapper: (
    userId: String,
    code: String?,
    createdAt: Long
  ) -> T): Query<T> = MainKeyCodeGetValuesByUserQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2)!!
    )
  }

  override fun <T : Any>
      mainKeyCodeGetValuesByUserAndSerialNumber(userId: String, code: String, mapper: (
    userId: String,
    code: String?,
    createdAt: Long
  ) -> T): Query<T> = MainKeyCodeGetValuesByUserAndSerialNumberQuery(userId, code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getLong(2)!!
    )
  }

  /**
   * Every write notifies both query lists, because removing or replacing any row can change the
   * results of either SELECT.
   */
  override fun mainKeyCodeDelete() {
    driver.execute(-396605753, """DELETE FROM mainKeyCode""", 0)
    notifyQueries(-396605753) {
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUserAndSerialNumber +
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUser }
  }

  override fun mainKeyCodeDeleteByUserId(userId: String) {
    driver.execute(609762660, """DELETE FROM mainKeyCode WHERE userId = ?""", 1) {
          bindString(1, userId)
      }
    notifyQueries(609762660) {
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUserAndSerialNumber +
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUser }
  }

  /**
   * serialNumber is bound as a LIKE pattern, so in SQLite '%' and '_' inside it match any run of
   * characters or any single character.
   */
  override fun mainKeyCodeDeleteByUserAndSerialNumber(userId: String, serialNumber: String) {
    driver.execute(1617581077, """DELETE FROM mainKeyCode WHERE userId = ? AND code LIKE ?""", 2) {
          bindString(1, userId)
          bindString(2, serialNumber)
      }
    notifyQueries(1617581077) {
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUserAndSerialNumber +
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUser }
  }

  /**
   * The VALUES list is positional, so binding order userId, code, createdAt must match the table's
   * column order. A row that conflicts with a unique constraint is replaced rather than rejected.
   */
  override fun mainKeyCodeUpdateValue(mainKeyCode: MainKeyCode) {
    driver.execute(-577958260, """INSERT OR REPLACE INTO mainKeyCode VALUES (?, ?, ?)""", 3) {
          bindString(1, mainKeyCode.userId)
          bindString(2, mainKeyCode.code)
          bindLong(3, mainKeyCode.createdAt)
      }
    notifyQueries(-577958260) {
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUserAndSerialNumber +
        database.mainKeyCodeQueries.mainKeyCodeGetValuesByUser }
  }

  /**
   * Passing mainKeyCodeGetValuesByUser to the Query base class is what ties this query to the
   * notifications sent by the write methods.
   */
  private inner class MainKeyCodeGetValuesByUserQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mainKeyCodeGetValuesByUser, mapper) {
    override fun execute(): SqlCursor =
    driver.executeQuery(1651466590,
        """SELECT userId, code, createdAt FROM mainKeyCode WHERE userId = ?""",
        1) {
          bindString(1, userId)
        }

    override fun toString(): String = "MainKeyCode.sq:mainKeyCodeGetValuesByUser"
  }

  private inner class MainKeyCodeGetValuesByUserAndSerialNumberQuery<out T : Any>(
    public val userId: String,
    public val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mainKeyCodeGetValuesByUserAndSerialNumber, mapper) {
    /**
     * With the same LIKE matching as the delete, matching rows come back oldest first by
     * createdAt.
     */
    override fun execute(): SqlCursor =
    driver.executeQuery(-1035145066,
        """SELECT userId, code, createdAt FROM mainKeyCode WHERE userId = ? AND code LIKE ? ORDER BY createdAt ASC""",
        2) {
          bindString(1, userId)
          bindString(2, code)
        }

    override fun toString(): String =
        "MainKeyCode.sq:mainKeyCodeGetValuesByUserAndSerialNumber"
  }
}

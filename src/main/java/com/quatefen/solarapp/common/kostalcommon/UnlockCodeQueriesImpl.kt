/*
 * Stores and reads rows of the unlockCode table through a SqlDriver. Each write runs its SQL
 * statement and then calls notifyQueries, which hands over all three listener lists, so every live
 * select query is told to re-run. Each read returns a Query object that is bound to one of those
 * lists. Its execute() runs the SELECT, and the mapper turns each cursor row into an UnlockCode or
 * into a caller-chosen type.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import common.code.UnlockCode
import common.code.UnlockCodeQueries

internal class UnlockCodeQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UnlockCodeQueries {
  public override fun unlockCodeDeleteByDeviceId(code: String) {
    // LIKE matches the argument as a pattern, so any % or _ in code acts as a wildcard and may
    // delete several rows. Without wildcards it behaves like equality, except that SQLite LIKE
    // ignores ASCII case by default.
    driver.execute(670498317, """DELETE FROM unlockCode WHERE code LIKE ?""", 1) {
      bindString(1, code)
    }
    // All three query lists are notified even when the deleted rows could not affect some of them.
    // This keeps every observer in step at the cost of extra re-queries.
    notifyQueries(670498317) { database.unlockCodeQueries.unlockCodeGetValuesByUser +
        database.unlockCodeQueries.unlockCodeGetValuesByDeviceId +
        database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber }
  }

  public override fun unlockCodeDelete() {
    // With no WHERE clause this removes every row. The same listeners are notified afterwards.
    driver.execute(-906045275, """DELETE FROM unlockCode""", 0)
    notifyQueries(-906045275) { database.unlockCodeQueries.unlockCodeGetValuesByUser +
        database.unlockCodeQueries.unlockCodeGetValuesByDeviceId +
        database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber }
  }

  public override fun unlockCodeDeleteByUserId(userId: String) {
    driver.execute(-1707994814, """DELETE FROM unlockCode WHERE userId = ?""", 1) {
      bindString(1, userId)
    }
    notifyQueries(-1707994814) { database.unlockCodeQueries.unlockCodeGetValuesByUser +
        database.unlockCodeQueries.unlockCodeGetValuesByDeviceId +
        database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber }
  }

  public override fun unlockCodeUpdateValue(unlockCode: UnlockCode) {
    // The values bind by position, so their order must match the table's column order. When a row
    // breaks a uniqueness constraint, OR REPLACE removes the existing row and inserts this one
    // instead of failing.
    driver.execute(-1699678354, """INSERT OR REPLACE INTO unlockCode VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
          bindString(1, unlockCode.userId)
          bindString(2, unlockCode.code)
          bindString(3, unlockCode.type)
          bindString(4, unlockCode.type_name)
          bindLong(5, unlockCode.smart_function_number)
          // A nullable Boolean is stored as 1, 0 or NULL. On read, only 1 maps back to true, so
          // any other stored number comes back as false.
          bindLong(6, if (unlockCode.isUsed == null) null else if (unlockCode.isUsed) 1L else 0L)
          bindLong(7, unlockCode.createdAt)
        }
    notifyQueries(-1699678354) { database.unlockCodeQueries.unlockCodeGetValuesByUser +
        database.unlockCodeQueries.unlockCodeGetValuesByDeviceId +
        database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber }
  }

  /**
   * Each query class below passes one of these lists to Query, which registers its listeners
   * there. notifyQueries then walks these lists after writes. copyOnWriteList lets listeners be
   * added or removed while a notification is iterating.
   */
  internal val unlockCodeGetValuesByUser: MutableList<Query<*>> = copyOnWriteList()

  internal val unlockCodeGetValuesByUserAndSerialNumber: MutableList<Query<*>> = copyOnWriteList()

  internal val unlockCodeGetValuesByDeviceId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * This overload supplies the UnlockCode constructor as the mapper. The three getter pairs below
   * all follow this pattern.
   */
  public override fun unlockCodeGetValuesByUser(userId: String): Query<UnlockCode> =
      unlockCodeGetValuesByUser(userId) { userId_, code, type, type_name, smart_function_number,
          isUsed, createdAt ->
    UnlockCode(
      userId_,
      code,
      type,
      type_name,
      smart_function_number,
      isUsed,
      createdAt
    )
  }

  /**
   * Cursor indexes 0 to 6 follow the SELECT column order. userId and createdAt are forced non-null
   * with !!, so a NULL in either column throws NullPointerException while mapping. For example,
   * isUsed stored as 0 yields false and NULL yields null.
   */
  public override fun <T : Any> unlockCodeGetValuesByUser(userId: String, mapper: (
    userId: String,
    code: String?,
    type: String?,
    type_name: String?,
    smart_function_number: Long?,
    isUsed: Boolean?,
    createdAt: Long
  ) -> T): Query<T> = UnlockCodeGetValuesByUserQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5)?.let { it == 1L },
      cursor.getLong(6)!!
    )
  }

  public override fun unlockCodeGetValuesByUserAndSerialNumber(userId: String, code: String):
      Query<UnlockCode> = unlockCodeGetValuesByUserAndSerialNumber(userId, code) { userId_, code_,
      type, type_name, smart_function_number, isUsed, createdAt ->
    UnlockCode(
      userId_,
      code_,
      type,
      type_name,
      smart_function_number,
      isUsed,
      createdAt
    )
  }

  public override fun <T : Any> unlockCodeGetValuesByUserAndSerialNumber(
    userId: String,
    code: String,
    mapper: (
      userId: String,
      code: String?,
      type: String?,
      type_name: String?,
      smart_function_number: Long?,
      isUsed: Boolean?,
      createdAt: Long
    ) -> T
  ): Query<T> = UnlockCodeGetValuesByUserAndSerialNumberQuery(userId, code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5)?.let { it == 1L },
      cursor.getLong(6)!!
    )
  }

  public override fun unlockCodeGetValuesByDeviceId(code: String): Query<UnlockCode> =
      unlockCodeGetValuesByDeviceId(code) { userId, code_, type, type_name, smart_function_number,
      isUsed, createdAt ->
    UnlockCode(
      userId,
      code_,
      type,
      type_name,
      smart_function_number,
      isUsed,
      createdAt
    )
  }

  public override fun <T : Any> unlockCodeGetValuesByDeviceId(code: String, mapper: (
    userId: String,
    code: String?,
    type: String?,
    type_name: String?,
    smart_function_number: Long?,
    isUsed: Boolean?,
    createdAt: Long
  ) -> T): Query<T> = UnlockCodeGetValuesByDeviceIdQuery(code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4),
      cursor.getLong(5)?.let { it == 1L },
      cursor.getLong(6)!!
    )
  }

  /**
   * userId is read in execute(), so the value captured at creation is used every time the query
   * re-runs after a notification.
   */
  private inner class UnlockCodeGetValuesByUserQuery<out T : Any>(
    public val userId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(unlockCodeGetValuesByUser, mapper) {
    /**
     * The integer is the statement identifier the driver uses for this SQL. The userId comparison
     * is exact, not a pattern.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1479538368, """SELECT userId, code, type, type_name, smart_function_number, isUsed, createdAt FROM unlockCode WHERE userId = ?""", 1) {
      bindString(1, userId)
    }

    /**
     * This label identifies the query, for example in logs or debugging output.
     */
    public override fun toString(): String = "UnlockCode.sq:unlockCodeGetValuesByUser"
  }

  private inner class UnlockCodeGetValuesByUserAndSerialNumberQuery<out T : Any>(
    public val userId: String,
    public val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(unlockCodeGetValuesByUserAndSerialNumber, mapper) {
    /**
     * userId must match exactly, while code is matched as a LIKE pattern. Both are bound on each
     * execution.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(1534019700, """SELECT userId, code, type, type_name, smart_function_number, isUsed, createdAt FROM unlockCode WHERE userId = ? AND code LIKE ?""", 2) {
      bindString(1, userId)
      bindString(2, code)
    }

    public override fun toString(): String = "UnlockCode.sq:unlockCodeGetValuesByUserAndSerialNumber"
  }

  private inner class UnlockCodeGetValuesByDeviceIdQuery<out T : Any>(
    public val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(unlockCodeGetValuesByDeviceId, mapper) {
    /**
     * ORDER BY createdAt DESC LIMIT 1 returns at most one row, the newest match. If several rows
     * share the newest createdAt, which one is returned is not defined. No match gives an empty
     * cursor.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(340804870, """SELECT userId, code, type, type_name, smart_function_number, isUsed, createdAt FROM unlockCode WHERE code LIKE ? ORDER BY createdAt DESC LIMIT 1""", 1) {
      bindString(1, code)
    }

    public override fun toString(): String = "UnlockCode.sq:unlockCodeGetValuesByDeviceId"
  }
}

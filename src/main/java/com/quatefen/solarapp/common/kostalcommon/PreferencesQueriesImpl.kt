/*
 * Runs the preferences table's SQL through a SqlDriver: four parameterized SELECTs read rows, and
 * six statements delete or upsert them. Each read returns a Query that runs its SQL only when
 * executed and turns each cursor row into the caller's type, which is Preferences by default. Each
 * read query is registered with one of four lists. After every write, all four lists are passed to
 * notifyQueries so observers of any lookup learn that the table changed. A nullable argument
 * switches the SQL from = to IS, so a null argument matches rows whose column is NULL.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import common.preferences.Preferences
import common.preferences.PreferencesQueries

internal class PreferencesQueriesImpl(
  private val database: DatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), PreferencesQueries {
  /**
   * The list that every PreferencesValueByUserAndKeyQuery is registered with through the Query
   * constructor, which lets the write methods reach those queries. A copy-on-write list allows
   * iteration during notification while entries are added or removed.
   */
  internal val preferencesValueByUserAndKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The same role for user-and-type lookups.
   */
  internal val preferencesValueByUserAndType: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The same role for type-only lookups.
   */
  internal val preferencesValueByType: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The same role for key-only lookups.
   */
  internal val preferencesValueByKey: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Passes the six mapped columns straight to the Preferences constructor. The other three
   * single-filter overloads below follow this pattern.
   */
  public override fun preferencesValueByUserAndKey(userId: String?, key: String?): Query<Preferences> = preferencesValueByUserAndKey(userId, key) { userId_, type, key_, value_, createdAt, updatedAt ->
    Preferences(
      userId_,
      type,
      key_,
      value_,
      createdAt,
      updatedAt
    )
  }

  public override fun preferencesValueByUserAndType(userId: String?, type: String?): Query<Preferences> = preferencesValueByUserAndType(userId, type) { userId_, type_, key, value_, createdAt, updatedAt ->
    Preferences(
      userId_,
      type_,
      key,
      value_,
      createdAt,
      updatedAt
    )
  }

  public override fun preferencesValueByType(type: String?): Query<Preferences> = preferencesValueByType(type) { userId, type_, key, value_, createdAt, updatedAt ->
    Preferences(
      userId,
      type_,
      key,
      value_,
      createdAt,
      updatedAt
    )
  }

  public override fun preferencesValueByKey(key: String?): Query<Preferences> = preferencesValueByKey(key) { userId, type, key_, value_, createdAt, updatedAt ->
    Preferences(
      userId,
      type,
      key_,
      value_,
      createdAt,
      updatedAt
    )
  }

  /**
   * Reads the cursor by position, so indexes 0 to 5 must stay in the SELECT order: userId, type,
   * key, value, createdAt, updatedAt. The text columns may be null. The two timestamps are
   * asserted with !!, so mapping a row with a NULL createdAt or updatedAt throws.
   */
  public override fun <T : Any> preferencesValueByUserAndKey(
    userId: String?,
    key: String?,
    mapper: (
      userId: String?,
      type: String?,
      key: String?,
      value_: String?,
      createdAt: Long,
      updatedAt: Long,
    ) -> T,
  ): Query<T> = PreferencesValueByUserAndKeyQuery(userId, key) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Uses the same positional mapping as above, over rows filtered by user and type.
   */
  public override fun <T : Any> preferencesValueByUserAndType(
    userId: String?,
    type: String?,
    mapper: (
      userId: String?,
      type: String?,
      key: String?,
      value_: String?,
      createdAt: Long,
      updatedAt: Long,
    ) -> T,
  ): Query<T> = PreferencesValueByUserAndTypeQuery(userId, type) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Uses the same positional mapping, over rows filtered by type only.
   */
  public override fun <T : Any> preferencesValueByType(
    type: String?,
    mapper: (
      userId: String?,
      type: String?,
      key: String?,
      value_: String?,
      createdAt: Long,
      updatedAt: Long,
    ) -> T,
  ): Query<T> = PreferencesValueByTypeQuery(type) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Uses the same positional mapping, over rows filtered by key only.
   */
  public override fun <T : Any> preferencesValueByKey(
    key: String?,
    mapper: (
      userId: String?,
      type: String?,
      key: String?,
      value_: String?,
      createdAt: Long,
      updatedAt: Long,
    ) -> T,
  ): Query<T> = PreferencesValueByKeyQuery(key) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getLong(4)!!,
      cursor.getLong(5)!!
    )
  }

  /**
   * Removes every row. The SQL text never changes, so the driver receives a fixed integer
   * identifier for this statement.
   */
  public override fun preferencesDelete() {
    driver.execute(-1282108062, """DELETE FROM preferences""", 0)
    // Every write notifies all four lists, because a changed row can alter the result of any
    // lookup. The lists are reached through database.preferencesQueries rather than through this
    // instance's own fields.
    notifyQueries(-1282108062) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  public override fun preferencesDeleteByKey(key: String?) {
    // Uses = only for a non-null key, since key = NULL never matches. For example, a null key
    // produces WHERE key IS ? with NULL bound, which removes rows whose key is NULL. The SQL text
    // differs between these two cases, so the identifier is null instead of a fixed number.
    driver.execute(null, """DELETE FROM preferences WHERE key ${ if (key == null) "IS" else "=" } ?""", 1) {
          this.bindString(1, key)
        }
    notifyQueries(1444261446) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  public override fun preferencesDeleteByType(type: String?) {
    // Applies the same null switch to type.
    driver.execute(null, """DELETE FROM preferences WHERE type ${ if (type == null) "IS" else "=" } ?""", 1) {
          this.bindString(1, type)
        }
    notifyQueries(1822719027) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  public override fun preferencesDeleteByUserAndType(userId: String?, type: String?) {
    // Chooses = or IS separately for each column. For example, userId "u1" with a null type yields
    // WHERE userId = ? AND type IS ?, which deletes u1's rows that have no type. The type test is
    // written as != null with its branches swapped, which gives the same choice.
    driver.execute(null,
        """DELETE FROM preferences WHERE userId ${ if (userId == null) "IS" else "=" } ? AND type ${ if (type != null) "=" else "IS" } ?""",
        2) {
          this.bindString(1, userId)
          this.bindString(2, type)
        }
    notifyQueries(-1997417395) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  public override fun preferencesDeleteByUserId(userId: String?) {
    // With a null userId, this deletes rows whose userId is NULL, not every row.
    driver.execute(null,
        """DELETE FROM preferences WHERE userId ${ if (userId == null) "IS" else "=" } ?""", 1) {
          this.bindString(1, userId)
        }
    notifyQueries(-690896641) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  public override fun preferencesUpdateValue(preferences: Preferences) {
    // Binds all six values by position without naming columns, so the bind order must match the
    // table's column order. With OR REPLACE, a row that conflicts with this one on a uniqueness
    // constraint is replaced instead of raising an error.
    driver.execute(2010425553,
        """INSERT OR REPLACE INTO preferences VALUES (?, ?, ?, ?, ?, ?)""", 6) {
          this.bindString(1, preferences.userId)
          this.bindString(2, preferences.type)
          this.bindString(3, preferences.key)
          this.bindString(4, preferences.value_)
          // Stores the caller's createdAt as given, so a replacement overwrites the old row's
          // createdAt rather than keeping it.
          this.bindLong(5, preferences.createdAt)
          this.bindLong(6, preferences.updatedAt)
        }
    notifyQueries(2010425553) { database.preferencesQueries.preferencesValueByUserAndType +
        database.preferencesQueries.preferencesValueByUserAndKey +
        database.preferencesQueries.preferencesValueByKey +
        database.preferencesQueries.preferencesValueByType }
  }

  /**
   * Captures both filters and builds its SQL on each execute, so the choice between IS and =
   * follows the captured values. Passing preferencesValueByUserAndKey to Query is what exposes
   * this query to notifyQueries.
   */
  private inner class PreferencesValueByUserAndKeyQuery<out T : Any>(
    public val userId: String?,
    public val key: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(preferencesValueByUserAndKey, mapper) {
    /**
     * The identifier is null because the text varies with which arguments are null.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT userId, type, key, value, createdAt, updatedAt FROM preferences WHERE userId ${ if (userId == null) "IS" else "=" } ? AND key ${ if (key != null) "=" else "IS" } ?""", 2) {
          this.bindString(1, userId)
          this.bindString(2, key)
        }

    /**
     * Labels the query with its source file and query name.
     */
    public override fun toString(): String = "Preferences.sq:preferencesValueByUserAndKey"
  }

  /**
   * Follows the same pattern as the user-and-key query, filtering by userId and type.
   */
  private inner class PreferencesValueByUserAndTypeQuery<out T : Any>(
    public val userId: String?,
    public val type: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(preferencesValueByUserAndType, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(null,
        """SELECT userId, type, key, value, createdAt, updatedAt FROM preferences WHERE userId ${ if (userId == null) "IS" else "=" } ? AND type ${ if (type != null) "=" else "IS" } ?""",
        2) {
      this.bindString(1, userId)
      this.bindString(2, type)
    }

    public override fun toString(): String = "Preferences.sq:preferencesValueByUserAndType"
  }

  /**
   * A single-filter query on type, which switches to IS when type is null.
   */
  private inner class PreferencesValueByTypeQuery<out T : Any>(
    public val type: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(preferencesValueByType, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT userId, type, key, value, createdAt, updatedAt FROM preferences WHERE type ${ if (type == null) "IS" else "=" } ?""", 1) {
          this.bindString(1, type)
        }

    public override fun toString(): String = "Preferences.sq:preferencesValueByType"
  }

  /**
   * A single-filter query on key, registered with preferencesValueByKey.
   */
  private inner class PreferencesValueByKeyQuery<out T : Any>(
    public val key: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(preferencesValueByKey, mapper) {
    /**
     * The bound value fills the one placeholder. A null key binds NULL after IS.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(null, """SELECT userId, type, key, value, createdAt, updatedAt FROM preferences WHERE key ${ if (key == null) "IS" else "=" } ?""", 1) {
          this.bindString(1, key)
        }

    public override fun toString(): String = "Preferences.sq:preferencesValueByKey"
  }
}

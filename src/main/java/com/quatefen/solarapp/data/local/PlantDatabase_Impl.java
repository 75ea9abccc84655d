/*
 * Implements a Room database at schema version 1 that holds a single table, remote_access, plus
 * Room's own master table. createOpenHelper() sets up the SQLite helper with callbacks that
 * create, drop, open and validate the schema. createInvalidationTracker() registers remote_access
 * so that changes can be observed. clearAllTables() empties the table. remoteAccessDao() lazily
 * builds one DAO and shares it with later callers.
 */
package com.quatefen.solarapp.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao;
import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlantDatabase_Impl extends PlantDatabase {
  /**
   * volatile, so a DAO reference written by one thread inside the lock is fully visible to a later
   * thread that reads it on the unlocked fast path.
   */
  private volatile RemoteAccessDao _remoteAccessDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the first hash string passed at the end of this call must match
    // what createAllTables() writes. Room compares the stored identity hash with this one to find
    // out whether the on-disk schema matches the entities.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Marked NOT NULL: every column except protocol and authentication. The nullability flags
        // in onValidateSchema() must match this exactly or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `plant_id` TEXT NOT NULL, `data_source_id` INTEGER NOT NULL, `data_source_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `protocol` TEXT, `is_authentication_enabled` INTEGER NOT NULL, `authentication` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ed18001a255c99a04d009c29ae02ba0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `remote_access`");
        // mCallbacks is null when no database callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks that query through this database find it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the sync triggers for full-text search before a migration runs. Here it has
        // nothing to act on, because remote_access is not a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized 8 to fit the eight columns of remote_access.
        final HashMap<String, TableInfo.Column> _columnsRemoteAccess = new HashMap<String, TableInfo.Column>(8);
        // The arguments are the name, the type, the not-null flag, the position in the primary
        // key, the default value and the origin. id is the only key column, at position 1, and the
        // other columns use 0.
        _columnsRemoteAccess.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("plant_id", new TableInfo.Column("plant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("data_source_id", new TableInfo.Column("data_source_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("data_source_name", new TableInfo.Column("data_source_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("is_authentication_enabled", new TableInfo.Column("is_authentication_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteAccess.put("authentication", new TableInfo.Column("authentication", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to have no foreign keys and no indices. An index
        // added on disk alone would make equals() fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteAccess = new TableInfo("remote_access", _columnsRemoteAccess, _foreignKeysRemoteAccess, _indicesRemoteAccess);
        final TableInfo _existingRemoteAccess = TableInfo.read(db, "remote_access");
        // Compares the expected layout with the one read from the open database. A mismatch
        // returns false, together with both descriptions for the error message.
        if (!_infoRemoteAccess.equals(_existingRemoteAccess)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_access(com.quatefen.solarapp.data.local.remoteAccess.entity.RemoteAccessEntity).\n"
                  + " Expected:\n" + _infoRemoteAccess + "\n"
                  + " Found:\n" + _existingRemoteAccess);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8ed18001a255c99a04d009c29ae02ba0", "877706de273994f663296703b317856f");
    // Wraps the configured context, the database name and the callback above. The factory taken
    // from the configuration then builds the real helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only direct writes to remote_access notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "remote_access");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the delete, the checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `remote_access`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when the delete throws, so the transaction is always closed before cleanup
      // starts.
      super.endTransaction();
      // The cursor is closed at once; only the side effect of the FULL checkpoint is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which type converters the DAO needs, keyed by the DAO class.
    _typeConvertersMap.put(RemoteAccessDao.class, RemoteAccessDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: moving away from version 1 relies only on migrations supplied elsewhere.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RemoteAccessDao remoteAccessDao() {
    // Fast path with no lock once the DAO exists.
    if (_remoteAccessDao != null) {
      return _remoteAccessDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check do not
        // build two DAOs.
        if(_remoteAccessDao == null) {
          _remoteAccessDao = new RemoteAccessDao_Impl(this);
        }
        return _remoteAccessDao;
      }
    }
  }
}

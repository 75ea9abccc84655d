/*
 * Declares the Room database for the installer_contacts and user_read_news tables at schema
 * version 8, and hands out one shared instance of it. getInstance builds that instance lazily,
 * with double-checked locking on the Db class. It registers migrations from version 1 through 8,
 * so Room can upgrade an older file on disk one version at a time. The rest of the app reaches the
 * tables only through the two DAO accessors.
 */
package com.quatefen.solarapp.android.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quatefen.solarapp.android.db.dao.InstallerContactsDao
import com.quatefen.solarapp.android.db.dao.UserReadNewsDao
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import com.quatefen.solarapp.android.db.entities.UserReadNewsEntity

@Database(entities = [InstallerContactsEntity::class,
    UserReadNewsEntity::class], version = 8)
abstract class Db : RoomDatabase()
{

    abstract fun installerContactsDao(): InstallerContactsDao
    abstract fun userReadNewsDao(): UserReadNewsDao

    companion object
    {
        // @Volatile makes a write from one thread visible to other threads, so the unsynchronized
        // first null check in getInstance sees an instance once it is built.
        @Volatile
        private var INSTANCE: Db? = null
        // The column names and NOT NULL constraints must match InstallerContactsEntity, because
        // Room checks the migrated schema against the entities once migration ends.
        private val MIGRATION_1_2 = object : Migration(1, 2)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `installer_contacts` (" +
                        "`user_id` TEXT NOT NULL, " +
                        "`company_name` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`last_name` TEXT NOT NULL, " +
                        "`street` TEXT NOT NULL, " +
                        "`zip` TEXT NOT NULL, " +
                        "`city` TEXT NOT NULL, " +
                        "`mobile_number` TEXT NOT NULL, " +
                        "`office_number` TEXT NOT NULL, " +
                        "`fax` TEXT NOT NULL, " +
                        "`email` TEXT NOT NULL, " +
                        "`website` TEXT NOT NULL, " +
                        "PRIMARY KEY(`user_id`))"
                )
            }
        }

        /* version 2 to 3 */
        private val MIGRATION_2_3 = object : Migration(2, 3)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // This table has no unique index yet; MIGRATION_3_4 adds it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `user_read_news` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`user_id` TEXT NOT NULL, " +
                        "`news_id` INTEGER NOT NULL)"
                )
            }
        }
        private val MIGRATION_3_4 = object : Migration(3, 4)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // The name and columns match the index Room derives from UserReadNewsEntity;
                // creating it fails if the table already holds a duplicate user_id and news_id
                // pair.
                database.execSQL(
                    "CREATE UNIQUE INDEX index_user_read_news_user_id_news_id " +
                        "ON user_read_news(user_id, news_id)"
                )
            }
        }
        /* version 4 to 5 */
        private val MIGRATION_4_5 = object : Migration(4, 5)
        {
            // An empty migration still gives Room a path across a version whose schema did not
            // change, so the upgrade does not fail for lack of a path.
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // No schema changes
            }
        }
        /* version 5 to 6 */
        private val MIGRATION_5_6 = object : Migration(5, 6)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // No schema changes
            }
        }

        /* version 6 to 7 */
        private val MIGRATION_6_7 = object : Migration(6, 7)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                // The weather table is not among the entities, and MIGRATION_7_8 drops it, so this
                // column exists only while a database sits at version 7.
                database.execSQL("ALTER TABLE weather ADD COLUMN created_at TEXT")
            }
        }

        /* version 7 to 8 */
        private val MIGRATION_7_8 = object : Migration(7, 8)
        {
            override fun migrate(database: SupportSQLiteDatabase)
            {
                database.execSQL("DROP TABLE weather")
            }
        }

        fun getInstance(context: Context): Db
        {
            if (INSTANCE == null)
            {
                synchronized(Db::class)
                {
                    if (INSTANCE == null)
                    {
                        // applicationContext keeps the singleton from holding on to a
                        // shorter-lived context, and the file name decides which database on disk
                        // is opened.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            Db::class.java,
                            "database.db"
                        )
                            .addMigrations(
                                MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                                MIGRATION_4_5, MIGRATION_5_6,
                                MIGRATION_6_7, MIGRATION_7_8
                            )
                            .build()
                    }
                }
            }
            // The value is non-null here because the block above either found the instance or
            // built it.
            return INSTANCE!!
        }
    }
}

/*
 * Implements the database by building one query object per table group, each given this instance
 * and the same driver. It also describes the SQL schema at version 7. create lays out every table
 * and index of the current layout in one pass for a new database. migrate runs the numbered
 * upgrade steps that lie between the stored version and the target version. The two paths must end
 * in the same layout, so a table added or changed in create needs a matching migrate step and a
 * higher version.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * TransacterImpl supplies the transaction and transactionWithResult bodies declared by Database,
 * running them over the same driver that the query objects receive.
 */
internal class DatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), Database {
    /**
     * Each query object is handed this database and the shared driver when the instance is
     * constructed, so all seven work against one driver.
     */
    override val mainKeyCodeQueries: MainKeyCodeQueriesImpl = MainKeyCodeQueriesImpl(this, driver)

    override val preferencesQueries: PreferencesQueriesImpl = PreferencesQueriesImpl(this, driver)

    override val queryCacheQueries: QueryCacheQueriesImpl = QueryCacheQueriesImpl(this, driver)

    override val serviceCodeQueries: ServiceCodeQueriesImpl = ServiceCodeQueriesImpl(this, driver)

    override val unlockCodeQueries: UnlockCodeQueriesImpl = UnlockCodeQueriesImpl(this, driver)

    override val weatherQueries: WeatherQueriesImpl = WeatherQueriesImpl(this, driver)

    override val weatherLocationQueries: WeatherLocationQueriesImpl = WeatherLocationQueriesImpl(this, driver)

    /**
     * A single object, so every schema lookup through the companion returns this same instance.
     */
    object Schema : SqlDriver.Schema {
        // This is compared with the version recorded in the database to decide whether migrate
        // runs. Raising it therefore needs a matching step in migrate.
        override val version: Int
            get() = 7

        override fun create(driver: SqlDriver) {
            // There is no primary key, so duplicate (userId, code) rows are allowed. The index
            // below speeds lookups on those columns without making them unique.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS serviceCode (
                |  `userId` TEXT NOT NULL,
                |  `code` TEXT,
                |  `createdAt` INTEGER NOT NULL
                |)""".trimMargin(), 0)
            // This is the version-7 layout with type, type_name and smart_function_number. isUsed
            // becomes 0 when an insert leaves it out.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS unlockCode (
                |  `userId` TEXT NOT NULL,
                |  `code` TEXT,
                |  `type` TEXT,
                |  `type_name` TEXT,
                |  `smart_function_number` INTEGER,
                |  `isUsed` INTEGER DEFAULT 0,
                |  `createdAt` INTEGER NOT NULL
                |)""".trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS mainKeyCode (
                |  `userId` TEXT NOT NULL,
                |  `code` TEXT,
                |  `createdAt` INTEGER NOT NULL
                |)""".trimMargin(), 0)
            // Rows pair a key with a value, an expiry and an ordering number. The key index is not
            // unique, so one key can hold several rows.
            driver.execute(null, """
                |CREATE TABLE queryCache (
                |  `key` TEXT NOT NULL,
                |  `value` TEXT,
                |  `expiresAt` INTEGER NOT NULL,
                |  `ordering` INTEGER NOT NULL
                |)""".trimMargin(), 0)
            // userId, type, key and value may all be null. Only the two timestamps are required on
            // insert.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS preferences (
                |  `userId` TEXT,
                |  `type` TEXT,
                |  `key` TEXT,
                |  `value` TEXT,
                |  `createdAt` INTEGER NOT NULL,
                |  `updatedAt` INTEGER NOT NULL
                |)""".trimMargin(), 0)
            // key is the primary key, so each key maps to exactly one address. address gets its
            // own index further down for lookups in the other direction.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS weatherLocationKey (
                |    `key` TEXT PRIMARY KEY NOT NULL,
                |    `address` TEXT NOT NULL
                |)""".trimMargin(), 0)
            // id is the primary key. date and createdAt are kept as TEXT. The four consumption and
            // performance figures may be null, while sunHours and weatherTypeId must be present.
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS weather (
                |    `id` TEXT PRIMARY KEY NOT NULL,
                |    `plantId` TEXT NOT NULL,
                |    `date` TEXT NOT NULL,
                |    `sunHours` REAL NOT NULL,
                |    `weatherTypeId` INTEGER NOT NULL,
                |    `pvConsumption` REAL,
                |    `batteryConsumption` REAL,
                |    `gridConsumption` REAL,
                |    `performance` REAL,
                |    `createdAt` TEXT NOT NULL
                |)""".trimMargin(), 0)
            // Indexes are built only after all tables exist, because each one names a table
            // created above.
            driver.execute(null, "CREATE INDEX IF NOT EXISTS serviceCode_userId_code ON serviceCode(userId, code)", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS unlockCode_userId_code ON unlockCode(userId, code)", 0)
            driver.execute(null, "CREATE INDEX IF NOT EXISTS mainKeyCode_userId_code ON mainKeyCode(userId, code)", 0)
            driver.execute(null, "CREATE INDEX queryCache_key ON queryCache(key)", 0)
            // Covers preferences lookups by userId, type and key together.
            driver.execute(null, "CREATE INDEX IF NOT EXISTS unlockCode_userId_type_key ON preferences(userId, type, key)", 0)
            driver.execute(null, "CREATE INDEX weatherLocationKey_address_idx ON weatherLocationKey(address)", 0)
            driver.execute(null, "CREATE INDEX weather_plantId_key ON weather(plantId)", 0)
        }

        // Each step runs when the upgrade crosses its boundary, in ascending order, and one call
        // can run several steps. For example, oldVersion 4 and newVersion 7 runs the >4, >5 and >6
        // blocks. That adds preferences, then weather and weatherLocationKey, then rebuilds
        // unlockCode.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // This step creates unlockCode in its early form without the type columns. Any upgrade
            // that reaches version 7 replaces it in the last step.
            if (oldVersion <= 1 && newVersion > 1) {
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS unlockCode (
                    |  `userId` TEXT NOT NULL,
                    |  `code` TEXT,
                    |  `isUsed` INTEGER DEFAULT 0,
                    |  `createdAt` INTEGER NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX IF NOT EXISTS unlockCode_userId_code ON unlockCode(userId, code)", 0)
            }
            // Same serviceCode table and index as in create.
            if (oldVersion <= 2 && newVersion > 2) {
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS serviceCode (
                    |  `userId` TEXT NOT NULL,
                    |  `code` TEXT,
                    |  `createdAt` INTEGER NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX IF NOT EXISTS serviceCode_userId_code ON serviceCode(userId, code)", 0)
            }
            if (oldVersion <= 3 && newVersion > 3) {
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS mainKeyCode (
                    |  `userId` TEXT NOT NULL,
                    |  `code` TEXT,
                    |  `createdAt` INTEGER NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX IF NOT EXISTS mainKeyCode_userId_code ON mainKeyCode(userId, code)", 0)
            }
            // The preferences table and its three-column index match create exactly.
            if (oldVersion <= 4 && newVersion > 4) {
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS preferences (
                    |  `userId` TEXT,
                    |  `type` TEXT,
                    |  `key` TEXT,
                    |  `value` TEXT,
                    |  `createdAt` INTEGER NOT NULL,
                    |  `updatedAt` INTEGER NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX IF NOT EXISTS unlockCode_userId_type_key ON preferences(userId, type, key)", 0)
            }
            // Adds both weather tables and their indexes with the same definitions create uses.
            if (oldVersion <= 5 && newVersion > 5) {
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS weather (
                    |    `id` TEXT PRIMARY KEY NOT NULL,
                    |    `plantId` TEXT NOT NULL,
                    |    `date` TEXT NOT NULL,
                    |    `sunHours` REAL NOT NULL,
                    |    `weatherTypeId` INTEGER NOT NULL,
                    |    `pvConsumption` REAL,
                    |    `batteryConsumption` REAL,
                    |    `gridConsumption` REAL,
                    |    `performance` REAL,
                    |    `createdAt` TEXT NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX weather_plantId_key ON weather(plantId)", 0)
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS weatherLocationKey (
                    |    `key` TEXT PRIMARY KEY NOT NULL,
                    |    `address` TEXT NOT NULL
                    |)""".trimMargin(), 0)
                driver.execute(null, "CREATE INDEX weatherLocationKey_address_idx ON weatherLocationKey(address)", 0)
            }
            // CREATE TABLE IF NOT EXISTS would keep an existing unlockCode with its older columns,
            // so the table is dropped first. Rows already stored there are discarded, and the
            // table comes back in the layout create uses.
            if (oldVersion <= 6 && newVersion > 6) {
                driver.execute(null, "DROP TABLE IF EXISTS unlockCode", 0)
                driver.execute(null, """
                    |CREATE TABLE IF NOT EXISTS unlockCode (
                    |  `userId` TEXT NOT NULL,
                    |  `code` TEXT,
                    |  `type` TEXT,
                    |  `type_name` TEXT,
                    |  `smart_function_number` INTEGER,
                    |  `isUsed` INTEGER DEFAULT 0,
                    |  `createdAt` INTEGER NOT NULL
                    |)""".trimMargin(), 0)
                // The old index was removed along with the dropped table, so it is built again
                // here.
                driver.execute(null, "CREATE INDEX IF NOT EXISTS unlockCode_userId_code ON unlockCode(userId, code)", 0)
            }
        }
    }
}

/*
 * Declares a SQLDelight database that exposes seven query groups and the transaction methods from
 * Transacter. Callers build an instance from a SqlDriver and get its schema through the companion.
 * Both are supplied by the internal implementation package.
 */
package com.quatefen.solarapp.common

import com.quatefen.solarapp.common.kostalcommon.getSchema
import com.quatefen.solarapp.common.kostalcommon.newInstance
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import com.squareup.sqldelight.db.SqlDriver
import common.cache.QueryCacheQueries
import common.code.MainKeyCodeQueries
import common.code.ServiceCodeQueries
import common.code.UnlockCodeQueries
import common.preferences.PreferencesQueries
import common.weather.WeatherLocationQueries
import common.weather.WeatherQueries

interface Database : Transacter {
    val queryCacheQueries: QueryCacheQueries
    val mainKeyCodeQueries: MainKeyCodeQueries
    val weatherQueries: WeatherQueries
    val weatherLocationQueries: WeatherLocationQueries
    val serviceCodeQueries: ServiceCodeQueries
    val unlockCodeQueries: UnlockCodeQueries
    val preferencesQueries: PreferencesQueries

    override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit)

    override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R

    companion object {
        /**
         * Makes Database(driver) valid call syntax. Each call returns a fresh instance built over
         * the given driver.
         */
        operator fun invoke(driver: SqlDriver): Database = Database::class.newInstance(driver)
        /**
         * This is the schema the driver uses to create or upgrade the tables that the query groups
         * read.
         */
        val schema: SqlDriver.Schema get() = Database::class.getSchema()
    }
}

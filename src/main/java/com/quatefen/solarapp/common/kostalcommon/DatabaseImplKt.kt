/*
 * Bridges the public Database companion to the internal implementation: a new instance per driver,
 * one shared schema object.
 */
package com.quatefen.solarapp.common.kostalcommon

import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

internal fun KClass<Database>.getSchema(): SqlDriver.Schema = DatabaseImpl.Schema

internal fun KClass<Database>.newInstance(driver: SqlDriver): Database = DatabaseImpl(driver)

/*
 * Keeps the SDK's translations and global settings in a local SQLite database and serves them
 * through SdkDbDao. Each read runs a query helper on readableDatabase, hands the result to the
 * shared Mapper inside use, logs it and returns it. The schema has three tables: global config
 * rows keyed by user UUID, one row per locale, and translation rows that point at a locale. Saving
 * the app version or bundle id only updates an existing config row, so a config must already be
 * stored. Any schema version change drops every table and rebuilds it.
 */
package com.lokalise.sdk.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.lokalise.sdk.api.poko.LanguageTranslations
import com.lokalise.sdk.storage.sqlite.model.SdkGlobalConfig
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import com.lokalise.sdk.storage.sqlite.query.deleteLocaleConfig
import com.lokalise.sdk.storage.sqlite.query.deleteTranslations
import com.lokalise.sdk.storage.sqlite.query.getAvailableLocales as selectAvailableLocales
import com.lokalise.sdk.storage.sqlite.query.getDefaultTranslation as selectDefaultTranslation
import com.lokalise.sdk.storage.sqlite.query.getGlobalConfig as selectGlobalConfig
import com.lokalise.sdk.storage.sqlite.query.getTranslations
import com.lokalise.sdk.storage.sqlite.query.insertUserUUID
import com.lokalise.sdk.storage.sqlite.query.queryInsertTranslations
import com.lokalise.sdk.storage.sqlite.query.updateGlobalConfig
import com.lokalise.sdk.utils.LogType.LOKALISE_SQLITE
import com.lokalise.sdk.utils.Logger
import com.lokalise.sdk.utils.Mapper

internal class SdkDbDaoImpl(context: Context) : SQLiteOpenHelper(
	context,
	DB_NAME,
	null,
	DB_VERSION
), SdkDbDao {
	private val mapper = Mapper()
	
	override fun onOpen(db: SQLiteDatabase?) {

		// Turns off write-ahead logging on every open, before the base class finishes opening the
		// connection.
		db?.disableWriteAheadLogging()

		super.onOpen(db)
	}

	override fun getAvailableLocales(): Array<String> {
		val query = selectAvailableLocales(readableDatabase)
		// use closes the query result after mapping, also when parsing throws.
		val result = query.use {
			mapper.parseToAvailableLocales(query)
		}

		Logger.printDebug(LOKALISE_SQLITE, "Available locales --> ${result.contentToString()}")
		return result
	}

	/**
	 * Only this method and getTranslationsContainsLang are synchronized, so on one instance these
	 * lookups run one at a time while other calls take no lock.
	 */
	@Synchronized
	override fun getDefaultTranslation(key: String, type: Int): SdkTranslation {
		Logger.printDebug(LOKALISE_SQLITE, "Get default translation(key='$key', type='$type')")
		val query = selectDefaultTranslation(readableDatabase, key, type)
		val translation = query.use {
			mapper.parseToTranslation(query)
		}
		Logger.printDebug(LOKALISE_SQLITE, "Default translation --> $translation")
		return translation
	}

	override fun getGlobalConfig(): SdkGlobalConfig? {
		val query = selectGlobalConfig(readableDatabase)
		val result = query.use {
			mapper.parseToGlobalConfigDataModel(query)
		}

		Logger.printDebug(LOKALISE_SQLITE, "Global config --> $result")
		return result
	}

	@Synchronized
	override fun getTranslationsContainsLang(key: String, type: Int, langId: String): Array<SdkTranslation> {
		Logger.printDebug(LOKALISE_SQLITE, "Try to return list translations by '$langId', 'key=$key', 'type=$type")

		val query = getTranslations(readableDatabase, key, type, langId)
		val result = query.use {
			mapper.parseToTranslations(query)
		}

		Logger.printDebug(LOKALISE_SQLITE, "Translations --> ${result.contentToString()}")
		return result
	}

	override fun onCreate(db: SQLiteDatabase?) {
		db?.execSQL("CREATE TABLE $TABLE_GLOBAL_CONFIG ($COL_GC_USER_UUID TEXT PRIMARY KEY," +
			"$COL_GC_BUNDLE_ID INTEGER," +
			"$COL_GC_LAST_KNOWN_APP_VERSION TEXT)")
		db?.execSQL("CREATE TABLE $TABLE_LOCALE_CONFIG ($COL_LC_LANG_ID TEXT PRIMARY KEY,$COL_LC_IS_DEFAULT INTEGER)")
		db?.execSQL("CREATE TABLE $TABLE_TRANSLATION ($COL_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
			"$COL_KEY TEXT," +
			"$COL_VALUE TEXT," +
			"$COL_TYPE INTEGER," +
			"$COL_LANG_ID_FK TEXT," +
			"FOREIGN KEY($COL_LANG_ID_FK) REFERENCES $TABLE_LOCALE_CONFIG($COL_LC_LANG_ID))")
		// The column order key, type, lang_id_fk matches the key, type and language that the
		// translation lookups pass in.
		db?.execSQL("CREATE INDEX IF NOT EXISTS $INDEX_TABLE_TRANSLATION ON $TABLE_TRANSLATION ($COL_KEY, $COL_TYPE, $COL_LANG_ID_FK)")
	}

	override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
		// Every upgrade discards all stored data; translation goes first because it references
		// locale_config, then onCreate rebuilds the schema.
		db?.execSQL("DROP TABLE IF EXISTS $TABLE_TRANSLATION")
		db?.execSQL("DROP TABLE IF EXISTS $TABLE_LOCALE_CONFIG")
		db?.execSQL("DROP TABLE IF EXISTS $TABLE_GLOBAL_CONFIG")
		this.onCreate(db)
	}

	override fun removeAllTranslations() {
		Logger.printDebug(LOKALISE_SQLITE, "Remove local translations")
		// Translation rows, which point at locale_config, are removed before the locale rows they
		// reference.
		deleteTranslations(readableDatabase)
		deleteLocaleConfig(readableDatabase)
	}

	override fun saveAppVersion(version: String) {
		Logger.printDebug(LOKALISE_SQLITE, "Save app version")
		// Writes only when a config row exists, keyed by its stored user UUID; with none, nothing
		// is saved and only a debug line is logged.
		getGlobalConfig()?.let {
			writableDatabase.updateGlobalConfig(
					userUUID = it.userUUID,
					version = version
			)
		} ?: Logger.printDebug(LOKALISE_SQLITE, "Failed saving last known app version")
	}

	override fun saveBundle(bundle: List<LanguageTranslations>) : Boolean {
		Logger.printDebug(LOKALISE_SQLITE, "Save bundle")

		// first is one statement run before the rest; second holds the following statements, run
		// in order.
		val result = queryInsertTranslations(bundle)
		// Each statement commits in its own transaction, so the first failure returns false while
		// statements already run stay saved.
		if(!executeQuery(result.first)) return false
		result.second.forEach { query ->
			if(!executeQuery(query)) return false
		}

		return true
	}

	private fun executeQuery(query: String): Boolean {
		val db = writableDatabase
		// An exception skips setTransactionSuccessful, so endTransaction rolls the statement back
		// and false is returned.
		db.beginTransaction()
		try {
			Logger.printDebug(LOKALISE_SQLITE, "Start saving translations")

			db.execSQL(query)
			db.setTransactionSuccessful()

			Logger.printDebug(LOKALISE_SQLITE, "End saving translations")
		} catch (e: Exception) {
			e.printStackTrace()
			return false
		} finally {
			db.endTransaction()
		}
		return true
	}

	override fun saveBundleId(bundleId: Long) {
		Logger.printDebug(LOKALISE_SQLITE, "Save bundle id")
		// Same guard as saveAppVersion: without a stored config the bundle id is not saved and
		// only logged.
		getGlobalConfig()?.let {
			writableDatabase.updateGlobalConfig(
					userUUID = it.userUUID,
					bundleId = bundleId
			)
		} ?: Logger.printDebug(LOKALISE_SQLITE, "Failed saving bundle identifier")
	}

	override fun saveUserUUID(uuid: String) {
		Logger.printDebug(LOKALISE_SQLITE, "Save user UUID")
		insertUserUUID(db = writableDatabase, userUUID = uuid)
	}

	companion object {
		private const val DB_NAME = "lokalise.db"
		/**
		 * Raising this number makes onUpgrade drop and rebuild every table on the next open.
		 */
		private const val DB_VERSION = 1

		private const val TABLE_GLOBAL_CONFIG = "global_config"
		private const val COL_GC_USER_UUID = "user_uuid"
		private const val COL_GC_BUNDLE_ID = "bundle_id"
		private const val COL_GC_LAST_KNOWN_APP_VERSION = "last_known_app_version"

		private const val TABLE_LOCALE_CONFIG = "locale_config"
		private const val COL_LC_LANG_ID = "lang_id"
		private const val COL_LC_IS_DEFAULT = "is_default"

		private const val TABLE_TRANSLATION = "translation"
		private const val COL_ID = "_id"
		private const val COL_KEY = "key"
		private const val COL_VALUE = "value"
		private const val COL_TYPE = "type"
		private const val COL_LANG_ID_FK = "lang_id_fk"
		private const val INDEX_TABLE_TRANSLATION = "index_translation"
	}
}

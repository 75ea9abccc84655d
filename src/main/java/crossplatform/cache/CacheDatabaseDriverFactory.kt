/*
 * Opens the cache database through Android's SQLite, building it from the shared Database schema
 * in the app's file named cache.db.
 */
package crossplatform.cache

import android.content.Context
import com.quatefen.solarapp.common.Database
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

class CacheDatabaseDriverFactory(
    private val context: Context
) {
    /**
     * Each call constructs a new driver over the same file.
     */
    fun createDriver(): SqlDriver =
        AndroidSqliteDriver(
            schema = Database.Companion.schema,
            context = context,
            name = "cache.db"
        )
}

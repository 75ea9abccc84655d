/*
 * Stores one API level as a preferences row of type ApiLevel in the database. setApiLevel first
 * removes every row of that type through delete and then writes a new row whose createdAt and
 * updatedAt share one timestamp. If either step throws, it logs the error and returns false.
 * setApiLevelAsync wraps this for callers that cannot suspend.
 */
package common.repository

import com.quatefen.solarapp.common.Database
import common.date.DateTime
import common.preferences.Preferences
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class ApiLevelRepository(
    private val database: Database,
) {
    suspend fun delete() {
        database.preferencesQueries.preferencesDeleteByType("ApiLevel")
    }

    fun setApiLevelAsync(apiLevel: String, callback: (Boolean) -> Unit) {
        // The callback runs on applicationDispatcher inside GlobalScope, so it is not cancelled
        // with any caller's scope.
        GlobalScope.launch(applicationDispatcher) {
            callback(setApiLevel(apiLevel))
        }
    }

    suspend fun setApiLevel(apiLevel: String): Boolean {
        // If the delete fails, the method returns before writing, so no new row is added next to
        // the old ones.
        try {
            delete()
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
        try {
            val timestamp = DateTime.now().timestamp
            database.preferencesQueries.preferencesUpdateValue(
                Preferences(
                    userId = "",
                    type = "ApiLevel",
                    key = "",
                    value_ = apiLevel,
                    createdAt = timestamp,
                    updatedAt = timestamp,
                ),
            )
            return true
        } catch (e: Exception) {
            Logger.error(e)
            return false
        }
    }

    fun getApiLevel() = "3"
}

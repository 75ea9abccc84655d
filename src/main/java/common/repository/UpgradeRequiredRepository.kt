/*
 * Stores an upgrade-required flag as a preferences row of type UpgradeRequired, saving the
 * Boolean's string form and parsing it back when read. Callback forms serve callers that cannot
 * suspend.
 */
package common.repository

import com.quatefen.solarapp.common.Database

import common.date.DateTime
import common.preferences.Preferences

import crossplatform.coroutines.applicationDispatcher

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpgradeRequiredRepository(private val database: Database) {

    suspend fun setIsUpgradeRequired(isRequired: Boolean) {
        // Existing rows of this type are deleted first so that the lookup by type finds at most
        // one row.
        deleteIsUpgradeRequired()
        database.preferencesQueries.preferencesUpdateValue(Preferences("", "UpgradeRequired","", isRequired.toString(), DateTime.now().timestamp, DateTime.now().timestamp))
    }

    fun isUpgradeRequiredAsync(callback: (Boolean) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(isUpgradeRequired())
        }
    }


    suspend fun isUpgradeRequired(): Boolean {
        try {
            val preference = database.preferencesQueries.preferencesValueByType("UpgradeRequired").executeAsOneOrNull()
            // A missing row, a null value or any text other than "true" (case ignored) yields
            // false.
            return preference?.value_?.toBoolean() ?: false
        } catch (e: IllegalStateException) {
            // Returns false in case of query exception
            return false
        }
    }

    suspend fun deleteIsUpgradeRequired() {
        database.preferencesQueries.preferencesDeleteByType("UpgradeRequired")
    }
}

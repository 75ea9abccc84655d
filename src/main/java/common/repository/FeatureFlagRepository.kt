/*
 * Resolves on/off feature flags from fixed answers, from claims in the access token, or from
 * FeatureFlag rows in the local preferences table, with an in-memory cache per name.
 * getFeatureFlags fetches the current set from the remote service and, when it answers, wipes
 * stored rows and the cache. setFeatureFlags writes a list back as rows. Each suspend method has a
 * callback wrapper.
 */
package common.repository

import com.quatefen.solarapp.common.Database
import common.api.service.FeatureFlagService
import common.date.DateTime
import common.jwt.JwtPayloadDecoder
import common.model.featureflag.FeatureFlag
import common.model.featureflag.FeatureFlagName
import common.model.featureflag.FeatureFlags
import common.preferences.Preferences
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

class FeatureFlagRepository(private val database: Database, private val featureFlagService: FeatureFlagService) {
    /**
     * Filled lazily by the single-argument getFeatureFlag and emptied by clear and
     * setFeatureFlags, so the next read after either goes back to the database.
     */
    private val featureFlags: LinkedHashMap<FeatureFlagName, FeatureFlag> = linkedMapOf()

    suspend fun getFeatureFlag(name: FeatureFlagName, accessToken: String?): FeatureFlag? {
        return when (name) {
            FeatureFlagName.Plenticoins -> FeatureFlag("Plenticoins", true)
            FeatureFlagName.Pro -> {
                // Pro needs a token whose payload marks neither an end user nor a user without role
                val payload = accessToken?.let { JwtPayloadDecoder().provide(it) }
                // A payload or claim that is absent gives "null", which parses as false, so a
                // non-null token without these claims enables Pro; end_user "true" disables it.
                FeatureFlag("Pro", accessToken != null && !payload?.get("end_user").toString().toBoolean() && !payload?.get("without_role").toString().toBoolean())
            }
            else -> getFeatureFlag(name)
        }
    }

    suspend fun getFeatureFlag(name: FeatureFlagName): FeatureFlag? {
        // Stored flags are never null, so an entry, even one holding false, is read from the
        // database only once until the cache is cleared.
        if (this.featureFlags[name] == null) {
            this.featureFlags[name] =
                FeatureFlag(
                    name.value,
                    database.preferencesQueries.preferencesValueByKey(
                        name.value
                    ).executeAsOneOrNull()?.value_.toBoolean()
                )
        }
        return this.featureFlags[name]
    }

    private suspend fun clear() {
        // Rows go first, then the cache, so a later read cannot refill it from old rows.
        this.delete()
        this.featureFlags.clear()
    }

    suspend fun delete() {
        this.database.preferencesQueries.preferencesDeleteByType("FeatureFlag")
    }

    fun getFeatureFlagAsync(featureFlagName: FeatureFlagName, accessToken: String, callback: (FeatureFlag?) -> Unit) {
        // The callback runs inside the launched coroutine, and no Job is returned to cancel it.
        GlobalScope.launch(applicationDispatcher) { callback(this@FeatureFlagRepository.getFeatureFlag(featureFlagName, accessToken)) }
    }

    suspend fun getFeatureFlags(): FeatureFlags {
        try {
            this.featureFlagService.getFeatureFlags()?.let {
                // Stored flags and the cache are wiped only once the service has answered.
                this.clear()
                return it
            }
        } catch (exception: Exception) {
            Logger.logger.error(exception)
        }
        // A failed or null service response yields an empty FeatureFlags and keeps the stored flags.
        return FeatureFlags()
    }

    fun getFeatureFlagsAsync(callback: (FeatureFlags) -> Unit) {
        GlobalScope.launch(applicationDispatcher) { callback(this@FeatureFlagRepository.getFeatureFlags()) }
    }

    suspend fun setFeatureFlags(list: List<FeatureFlag>): Boolean {
        try {
            this.featureFlags.clear()
            val timestamp = DateTime.now().timestamp
            // Every row shares one timestamp for both time fields, keyed by flag name under type
            // FeatureFlag; an empty list writes nothing and returns true.
            list.map {
                Preferences(
                    "",
                    "FeatureFlag",
                    it.name,
                    it.value.toString(),
                    timestamp,
                    timestamp
                )
            }.forEach {
                this.database.preferencesQueries.preferencesUpdateValue(it)
            }
            return true
        } catch (exception: Exception) {
            Logger.logger.error(exception)
        }
        // False only when a write failed.
        return false
    }

    fun setFeatureFlagsAsync(featureFlags: List<FeatureFlag>, callback: (Boolean) -> Unit) {
        GlobalScope.launch(applicationDispatcher) { callback(this@FeatureFlagRepository.setFeatureFlags(featureFlags)) }
    }
}

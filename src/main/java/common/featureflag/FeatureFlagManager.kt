/*
 * Keeps stored feature flags, the upgrade-required state and the API level in line with one
 * fetched flag set, and answers flag lookups. update fetches once and writes each part to its
 * repository; updateAsync runs it in the background, then calls back.
 */
package common.featureflag

import common.model.featureflag.FeatureFlagName
import common.repository.ApiLevelRepository
import common.repository.FeatureFlagRepository
import common.repository.UpgradeRequiredRepository
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * FeatureFlagの更新担当および外との接続を行う
 */
class FeatureFlagManager(private val featureFlagRepository: FeatureFlagRepository, private val upgradeRequiredRepository: UpgradeRequiredRepository, private val apiLevelRepository: ApiLevelRepository) {

    fun isFeatureFlagEnabled(featureFlagName: FeatureFlagName): Boolean {
        // Blocks the calling thread until the lookup finishes. A missing flag or a null value
        // counts as disabled.
        return runBlocking {
            featureFlagRepository.getFeatureFlag(featureFlagName)?.value == true
        }
    }

    suspend fun update() {
        val featureFlags = featureFlagRepository.getFeatureFlags()
        // A missing upgrade-required value is stored as false.
        upgradeRequiredRepository.setIsUpgradeRequired(featureFlags.isUpgradeRequired ?: false)
        apiLevelRepository.setApiLevel(featureFlags.apiLevel.toString())
        featureFlagRepository.setFeatureFlags(featureFlags.data)
    }

    fun updateAsync(callback: (Unit) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            update()
            // This runs only if update returns normally; if update throws, the callback is never
            // invoked.
            callback(Unit)
        }
    }
}

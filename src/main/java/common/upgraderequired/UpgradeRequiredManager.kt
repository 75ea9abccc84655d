/*
 * Asks the repository whether the app must be upgraded and builds the store address from a new
 * provider on each read of url.
 */
package common.upgraderequired

import common.repository.UpgradeRequiredRepository
import crossplatform.upgraderequired.UpgradeRequiredUrlProvider
import kotlinx.coroutines.runBlocking

class UpgradeRequiredManager(
    private val upgradeRequiredRepository: UpgradeRequiredRepository
) {

    val url: String get() = UpgradeRequiredUrlProvider().getPlayStoreUrl()

    /**
     * Blocks the calling thread until the repository answers.
     */
    fun isUpgradeRequired(): Boolean = runBlocking {
        upgradeRequiredRepository.isUpgradeRequired()
    }
}

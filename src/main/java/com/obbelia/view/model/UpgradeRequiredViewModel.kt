package com.obbelia.view.model

import androidx.lifecycle.ViewModel
import app.core.ConfigInterface
import com.obbelia.repository.UpgradeRequiredRepository
import common.featureflag.FeatureFlagManager
import common.upgraderequired.UpgradeRequiredManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

@HiltViewModel
class UpgradeRequiredViewModel @Inject constructor(
    private val config: ConfigInterface,
    private val featureFlagManager: FeatureFlagManager,
    private val upgradeRequiredManager: UpgradeRequiredManager,
    private val upgradeRequiredRepository: UpgradeRequiredRepository,
) : ViewModel() {

    /** The last known answer, as the repository keeps it. */
    @get:JvmName("getIsUpgradeRequiredState")
    val isUpgradeRequired: StateFlow<Boolean>
        get() = upgradeRequiredRepository.isUpgradeRequired

    /**
     * While collected, asks the server again every [ConfigInterface.delayCheckIsUpgradeRequired]
     * milliseconds, keeps the answer in the repository and emits it whenever it changes. A check
     * cut short by the collector leaving is not kept.
     */
    fun isUpgradeRequired(): Flow<Boolean> = flow {
        while (true) {
            val isRequired = withContext(Dispatchers.IO) {
                featureFlagManager.update()
                upgradeRequiredManager.isUpgradeRequired()
            }
            upgradeRequiredRepository.setUpgradeRequired(isRequired)
            emit(isRequired)
            delay(config.delayCheckIsUpgradeRequired)
        }
    }.distinctUntilChanged()
}

package com.obbelia.view.model

import androidx.lifecycle.ViewModel
import app.core.ConfigInterface
import com.obbelia.repository.UpgradeRequiredRepository
import common.featureflag.FeatureFlagManager
import common.upgraderequired.UpgradeRequiredManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpgradeRequiredViewModel(
    private val config: ConfigInterface,
    private val featureFlagManager: FeatureFlagManager,
    private val upgradeRequiredManager: UpgradeRequiredManager,
    private val upgradeRequiredRepository: UpgradeRequiredRepository,
) : ViewModel() {

    /**
     * While collected, asks the server again every [ConfigInterface.delayCheckIsUpgradeRequired]
     * milliseconds, keeps the answer in the repository and emits it whenever it changes.
     */
    fun isUpgradeRequired(): Flow<Boolean> = flow {
        while (true) {
            featureFlagManager.update()
            upgradeRequiredRepository.setUpgradeRequired(upgradeRequiredManager.isUpgradeRequired())
            emit(upgradeRequiredRepository.isUpgradeRequired.value)
            delay(config.delayCheckIsUpgradeRequired)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
}

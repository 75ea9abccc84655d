package com.quatefen.solarapp.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.core.notice.ErrorNoticeRepository

import com.obbelia.repository.UpgradeRequiredRepository

import common.featureflag.FeatureFlagManager
import common.upgraderequired.UpgradeRequiredManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import logger.Logger

/**
 * Runs each time the app comes to the foreground: an error notice may show again, and the feature
 * flags and the upgrade-required answer are fetched anew.
 */
class AppLifecycleObserver(
    private val featureFlagManager: FeatureFlagManager,
    private val upgradeRequiredManager: UpgradeRequiredManager,
    private val upgradeRequiredRepository: UpgradeRequiredRepository,
    private val errorNoticeRepository: ErrorNoticeRepository,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        errorNoticeRepository.updateIsErrorShown(false)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                featureFlagManager.update()
                upgradeRequiredRepository.setUpgradeRequired(upgradeRequiredManager.isUpgradeRequired())
            } catch (e: Exception) {
                Logger.e(AppLifecycleObserver::class.java.simpleName, e.message.toString())
            }
        }
    }
}

/*
 * Settings screen view model that reads and writes user preferences through AppSettings and
 * biometric login through an optional CredentialsStore. It also exposes the current user and their
 * installer contacts. All collaborators are field-injected in the init block, so user and contacts
 * are assigned there. Most getters and setters pass straight through; the added logic covers a
 * missing user, missing contacts, old Android versions and non-positive refresh intervals.
 */
package com.quatefen.solarapp.android.vm

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import app.core.helper.BaseAVM

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.user.CredentialsStore
import com.quatefen.solarapp.android.util.ImagePicker
import com.quatefen.solarapp.android.util.LogoHandler

import common.model.UserResponse
import common.repository.DataSources
import common.user.QuatefenSession

import javax.inject.Inject

import logger.Logger

class SettingsAVM(private val app: App) : BaseAVM(app) {
    @Inject lateinit var session: QuatefenSession
    @Inject lateinit var dataSourcesCache: DataSources
    @Inject lateinit var dbRepository: DbRepository
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var logoHandler: LogoHandler
    @Inject lateinit var imagePicker: ImagePicker

    val user: UserResponse
    val contacts: LiveData<InstallerContactsEntity>

    /**
     * Stays null below Android M (API 23), so there biometric login always reads as false and
     * writes are ignored.
     */
    private var credentialsStore: CredentialsStore? = null

    /**
     * Each read builds a new list from the stored array, so callers can edit it freely; nothing
     * changes until they pass it to updateDisabledPlants.
     */
    val disabledPlants: List<String>
        get() = appSettings.disabledPlants.toMutableList()

    fun updateDisabledPlants(list: List<String>) {
        appSettings.disabledPlants = list.toTypedArray()
    }

    fun setAutomaticErrorDataSendingEnabled(isEnabled: Boolean) {
        appSettings.automaticErrorDataSend = isEnabled
    }

    fun isAutomaticErrorDataSendingEnabled(): Boolean {
        return appSettings.automaticErrorDataSend
    }

    fun isAutomaticChartRefreshEnabled(): Boolean {
        return appSettings.automaticChartRefresh
    }
    fun setAutomaticChartRefreshEnabled(isEnabled: Boolean) {
        appSettings.automaticChartRefresh = isEnabled
    }

    fun getAutomaticChartRefreshInterval(): Int {
        return appSettings.automaticChartRefreshInterval
    }

    /**
     * Zero or negative values are dropped silently, so calling with 0 keeps the previous interval.
     */
    fun setAutomaticChartRefreshInterval(interval: Int) {
        if (interval > 0) {
            appSettings.automaticChartRefreshInterval = interval
        }
    }

    fun isBiometricLoginEnabled(): Boolean {
        return credentialsStore?.isBiometricsEnabled() ?: false
    }

    fun setIsBiometricLoginEnabled(enabled: Boolean) {
        credentialsStore?.setBiometricsEnabled(enabled)
    }

    fun isProMode(): Boolean {
        return appSettings.isProMode()
    }

    fun isDetailedViewMode(): Boolean {
        return appSettings.isDetailedViewMode()
    }

    fun setDetailedViewMode(isOn: Boolean) {
        appSettings.setDetailedViewMode(isOn)
    }

    fun isProDemoEnabled(): Boolean {
        return appSettings.isProDemoEnabled()
    }

    fun setProDemoEnabled(isOn: Boolean) {
        appSettings.setProDemoEnabled(isOn)
    }

    fun isUserInstaller(): Boolean {
        return user.isInstaller()
    }

    /**
     * Fallback when the session holds no user: only the email comes from the session, and both
     * flags are false.
     */
    private fun getDefaultUser() : UserResponse {
        return UserResponse("", session.email,"", "","","",false, false)
    }

    private fun getDefaultContacts() : InstallerContactsEntity {
        // Keyed by the session user id, or by an empty id when that is null.
        return InstallerContactsEntity(session.userId ?: "", "", "", "", "", "", "", "", "", "", "", "")
    }

    fun clearCache() {
        dataSourcesCache.clearCache()
    }

    override fun onCleared() {
        super.onCleared()
        imagePicker.onDestroy()
    }

    init {
        // Must come first, because session and dbRepository are lateinit and throw if read before
        // injection.
        app.appComponent.inject(this)
        user = session.user ?: getDefaultUser()

        // Null database emissions become blank contacts; if building the query throws, the error
        // is logged and a fixed LiveData holding blank contacts is used instead.
        contacts = try {
            Transformations.map(dbRepository.liveInstallerContacts(user.id)) {
                it ?: getDefaultContacts()
            }
        } catch (e: Exception) {
            Logger.e(e)
            MutableLiveData(getDefaultContacts())
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            credentialsStore = CredentialsStore(app)
        }
    }
}

/*
 * Backs the settings screen by reading and writing preferences through AppSettings and by exposing
 * the user's installer contacts. Dependencies are injected in the first init block. That block
 * must come before user and contacts, because Kotlin runs initializers in declaration order. A
 * max-results entry is checked by SettingsValidator and its state is published in
 * maxResultsValidationState, and a valid save emits a one-off SettingsEvent. clearCache empties
 * the query and unlock-code repositories, and onCleared releases the image picker.
 */
package com.quatefen.solarapp.android.features.settings

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.AppSettings
import app.core.AppVersion
import app.core.helper.BaseAVM
import app.core.plant.PlantsCache
import app.core.validation.ValidationState
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import com.quatefen.solarapp.android.features.authentication.CredentialsStore
import com.quatefen.solarapp.android.util.ImagePicker
import com.quatefen.solarapp.android.util.LogoHandler
import com.quatefen.solarapp.common.Database
import common.model.Plant
import common.model.UserResponse
import common.repository.DataSources
import common.repository.QueryCacheRepository
import common.repository.UnlockCodeRepository
import common.user.QuatefenSession
import common.user.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsAVM(app: App) : BaseAVM(app) {
    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var logoHandler: LogoHandler

    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var imagePicker: ImagePicker

    @Inject
    lateinit var dbRepository: DbRepository

    @Inject
    lateinit var queryCacheRepository: QueryCacheRepository

    @Inject
    lateinit var unlockCodeRepository: UnlockCodeRepository

    @Inject
    lateinit var database: Database

    @Inject
    lateinit var dataSourcesCache: DataSources

    @Inject
    lateinit var plantsCache: PlantsCache

    private val _maxResultsValidationState:
            MutableStateFlow<ValidationState> = MutableStateFlow(ValidationState.Initial)
    val maxResultsValidationState: StateFlow<ValidationState> =
        _maxResultsValidationState.asStateFlow()

    private val _settingsEvent: MutableSharedFlow<SettingsEvent> = MutableSharedFlow()
    val settingsEvent: SharedFlow<SettingsEvent> = _settingsEvent.asSharedFlow()

    /**
     * Keep this block above user and contacts. If it moved below them, their initializers would
     * read session and dbRepository before injection and throw
     * UninitializedPropertyAccessException.
     */
    init {
        app.appComponent.inject(this)
    }

    /**
     * When the session has no user, a placeholder built from the session email, with English as
     * its language, stands in.
     */
    val user = session.user ?: getDefaultUser()
    /**
     * A missing database row becomes an empty contacts entry, so observers never receive null.
     */
    val contacts: LiveData<InstallerContactsEntity> =
        dbRepository.liveInstallerContacts(user.id).map {
            return@map it ?: getDefaultContacts()
        }

    /**
     * This is created only on API 23 (M) and later and stays null below that.
     */
    private var credentialsStore: CredentialsStore? = null

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            credentialsStore = CredentialsStore(app)
        }
    }

    /**
     * Every contact field is empty except the owner id, which is the session user id or empty when
     * there is none.
     */
    private fun getDefaultContacts(): InstallerContactsEntity {
        return InstallerContactsEntity(
            session.userId.orEmpty(), "", "", "", "", "",
            "", "", "", "", "", ""
        )
    }

    private fun getDefaultUser(): UserResponse {
        return UserResponse(
            "", session.email, "", "", "",
            Language.ENGLISH, false, false,
            null, null, null, null, null,
            null, null, null, null, null
        )
    }

    /**
     * Only these two repositories are cleared. Settings, the database and the plants cache are
     * left untouched.
     */
    fun clearCache() {
        queryCacheRepository.clear()
        unlockCodeRepository.clear()
    }

    fun getAppVersion(): AppVersion = appSettings.appVersion

    fun isAutomaticChartRefreshEnabled(): Boolean =
        appSettings.automaticChartRefresh

    fun getAutomaticChartRefreshInterval(): Int =
        appSettings.automaticChartRefreshInterval

    /**
     * Zero or negative values are silently ignored. For example, 0 keeps the previous interval and
     * the caller gets no signal.
     */
    fun setAutomaticChartRefreshInterval(intervalInMinutes: Int) {
        if (intervalInMinutes > 0) {
            appSettings.automaticChartRefreshInterval = intervalInMinutes
        }
    }

    fun setAutomaticChartRefreshEnabled(isEnabled: Boolean) {
        appSettings.automaticChartRefresh = isEnabled
    }

    fun setAutomaticErrorDataSendingEnabled(isEnabled: Boolean) {
        appSettings.automaticErrorDataSend = isEnabled
    }

    fun isAutomaticErrorDataSendingEnabled() = appSettings.automaticErrorDataSend

    fun setDetailedViewMode(isDetailed: Boolean) {
        appSettings.isDetailedViewMode = isDetailed
    }

    fun isDetailedViewMode(): Boolean = appSettings.isDetailedViewMode

    fun isProMode(): Boolean = getAppVersion() == AppVersion.Pro

    fun setDefaultPlantId(value: String) {
        appSettings.defaultPlantId = value
    }

    fun getDefaultPlantId() : String = appSettings.defaultPlantId

    fun getMaxPlantsResults(): Int {
        return appSettings.maxPlantsResults
    }

    /**
     * This writes without validation, so onMaxResultsConfirmClicked validates before calling it.
     */
    fun setMaxPlantsResults(maxResults: Int) {
        appSettings.maxPlantsResults = maxResults
    }

    fun setIsDevelopmentModeEnabled(isEnabled: Boolean) {
        appSettings.isDevelopmentModeEnabled = isEnabled
    }


    override fun onCleared() {
        super.onCleared()

        imagePicker.onDestroy()
    }

    fun onDefaultPlantSelected(plant: Plant) {
        setDefaultPlantId(plant.id)
    }

    /**
     * The validation state is published even when the input fails. A null input never saves, even
     * if the validator accepts it.
     */
    fun onMaxResultsConfirmClicked(maxResults: Int?) {
        _maxResultsValidationState.value = SettingsValidator.validateMaxResults(maxResults)

        if (!_maxResultsValidationState.value.isInvalid && maxResults != null) {
            setMaxPlantsResults(maxResults)

            // emit suspends, so it needs a coroutine. The flow has no replay, which means the
            // event is lost if no collector is active at that moment.
            viewModelScope.launch {
                _settingsEvent.emit(SettingsEvent.MaxResultsUpdated)
            }
        }
    }

    /**
     * Unlike the confirm path, this stores the value without validation and emits no event. A null
     * input leaves the setting unchanged.
     */
    fun onPlantsMaxResultsChanged(maxResults: Int?) {
        maxResults?.let {
            appSettings.maxPlantsResults = maxResults
        }
    }
}

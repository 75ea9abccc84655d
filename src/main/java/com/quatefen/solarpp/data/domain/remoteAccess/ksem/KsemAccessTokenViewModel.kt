package com.quatefen.solarpp.data.domain.remoteAccess.ksem

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.R
import app.core.event.UiEvent
import app.core.ksem.DeviceNameResolverInterface
import app.core.ksem.KsemAccessToken
import app.core.ksem.KsemAction
import app.core.plant.PlantsCache
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface
import app.core.util.ConnectivityResolver

import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository

import common.api.SchemeType
import common.model.datasource.DataSource
import common.remoteAccess.mapper.WebAddressMapper
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccess
import common.remoteAccess.model.RemoteAccessProtocol
import common.repository.DataSourceRepository
import common.repository.DeviceRepository
import common.user.QuatefenSession

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import logger.Logger

@HiltViewModel
class KsemAccessTokenViewModel @Inject constructor(
    private val session: QuatefenSession,
    private val deviceRepository: DeviceRepository,
    private val ksemAccessTokenPreferences: KsemAccessTokenPreferencesInterface,
    private val deviceNameResolver: DeviceNameResolverInterface,
    private val remoteAccessRepository: RemoteAccessRepository,
    private val plantsCache: PlantsCache,
    private val dataSourceRepository: DataSourceRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {


    private val _ksemAction = MutableStateFlow<KsemAction?>(null)
    val ksemAction = _ksemAction.asStateFlow()

    private val _ksemAccessToken = MutableStateFlow(KsemAccessToken())
    val ksemAccessToken: StateFlow<KsemAccessToken> = _ksemAccessToken.asStateFlow()

    private val _ksemDataSource = MutableStateFlow(fromSavedStateHandle(savedStateHandle))
    val datasource: DataSource? get() = _ksemDataSource.value

    private val _createTokenState = MutableSharedFlow<UiEvent>()
    val createTokenState: SharedFlow<UiEvent> = _createTokenState.asSharedFlow()


    /**
     * Reads the stored access token data for the given datasource from preferences,
     * refreshes the web address in the background and maps the retrieved token data
     * and authorization state to the [KsemAccessToken] instance
     */
    private fun getAccessTokenFromPreferences(datasourceId: Long?): KsemAccessToken {
        val tokenPreferencesData = ksemAccessTokenPreferences.getTokenPreferencesData(
            deviceId = datasourceId,
        )
        // The address refresh runs asynchronously, so getAddress() can still return the previous
        // value (or null) right after the token is read from preferences.
        viewModelScope.launch {
            _webAddress.value = getWebAddress()
        }
        return KsemAccessToken(
            userId = session.userId,
            deviceId = _ksemDataSource.value?.id,
            deviceName = deviceNameResolver.getName(),
            token = tokenPreferencesData.token,
            isAuthorized = tokenPreferencesData.isAuthorized,
        )
    }

    private suspend fun getRemoteAccess(): RemoteAccess? {
        val datasourceId = _ksemDataSource.value?.id
        val plantId = plantsCache.getSelectedPlant()?.id
        return remoteAccessRepository.getRemoteAccess(datasourceId, plantId = plantId)
    }

    /**
     * Declared after getAccessTokenFromPreferences but initialised during construction before any
     * call, so the launched refresh always finds it set.
     */
    private val _webAddress = MutableStateFlow<String?>(null)

    /**
     *  Resolves the active web address for the Datasource device.
     *  Priority:
     *  1. Local connection (if target host is directly reachable),
     *  2. Remote connection (if available and reachable).
     *  If neither is available or reachable, returns null.
     *  Side effects: may call network APIs and performs connectivity checks.
     *  Returns: webAddress (http connection or remote-access address), or null when the datasource is not a KSEM,
     *  neither connection type is available or a check fails
     */
    private suspend fun getWebAddress(): String? {
        if (_ksemDataSource.value?.isKsem == true) {
            // Local
            val address = _ksemDataSource.value?.getDeviceLocalIp()?.ip ?: ""
            val httpAddress = ProtocolType.HTTP.prefix + address
            val remoteAccess = getRemoteAccess()
            val targetUrl: RemoteAccessProtocol? = remoteAccess?.protocol

            // A failing connectivity check or mapping is logged and treated as "no address", so
            // callers only ever see a usable string or null.
            return try {
                // try local connection first
                if (ConnectivityResolver.isHostReachable(httpAddress)) {
                    // Returning here bypasses the remote branch, so a reachable local device wins
                    // even when remote access is configured.
                    return httpAddress
                }
                // if remote-access not available, return null
                if (targetUrl == null) {
                    return null
                }
                // next try remote-access connection
                if (ConnectivityResolver.isAddressReachable(targetUrl)) {
                    // return in case, no local connection but remote connection is available
                    WebAddressMapper.map(targetUrl)
                } else null
            } catch (e: Exception) {
                // Only the message is logged; the stack trace is dropped.
                Logger.e(javaClass.simpleName, "${e.message}")
                return null
            }
        } else return null
    }

    fun getAddress() = _webAddress.value

    /**
     * Stores the token and its authorization state for the given datasource in preferences.
     */
    private fun setTokenPreferences(datasourceId: String, token: String, isAuthorized: Boolean) {
        ksemAccessTokenPreferences.setTokenPreference(
            deviceId = datasourceId,
            token = token
        )
        ksemAccessTokenPreferences.setIsAuthorizedPreference(
            deviceId = datasourceId,
            isAuthorized = isAuthorized
        )
    }


    /**
     * Trigger initialization of the access token for UI.
     */
    fun getInitialAccessToken() {
        // Without a datasource there is nothing to read, so the current token state is left
        // untouched.
        if (_ksemDataSource.value == null) return
        _ksemAccessToken.value = getAccessTokenFromPreferences(_ksemDataSource.value?.id)
    }

    fun createAccessTokenForDataSource(datasourceId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The datasource is replaced before token creation so createKsemAccessToken reads the
            // freshly loaded details, including the local IP and id.
            _ksemDataSource.value = dataSourceRepository.getDataSourceDetails(datasourceId)
            createKsemAccessToken()
        }
    }


    /**
     * Create an access token for Datasource:
     * Device web address determination: prefer a reachable local IP, otherwise fall back to remote-access address;
     * Token generation via url.host + [consumerDeviceName];
     * On success
     * Update UI state and store the token/authorization state in preferences.
     * */
    fun createKsemAccessToken() {
        // Set synchronously so the UI shows loading before the coroutine is scheduled.
        _ksemAction.value = KsemAction.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _createTokenState.emit(UiEvent.Loading)

            _webAddress.value = getWebAddress()

            if (_webAddress.value.isNullOrEmpty()) {
                _ksemAction.value =
                    KsemAction.Error(R.string.ksem_token_message_local_or_remote_connection_not_found)
                // The one-shot event signals that the request finished, not that it succeeded; the
                // outcome is carried by ksemAction.
                _createTokenState.emit(UiEvent.Success)
                return@launch
            }

            // Both local (http prefix) and remote addresses are full URLs, so URL() can split out
            // protocol and host; a malformed value would throw inside the coroutine.
            val url = URL(_webAddress.value)

            // SchemeType.valueOf throws for any protocol without a matching enum constant, e.g.
            // "http" becomes HTTP.
            val token = deviceRepository.createAccessToken(
                schemeType = SchemeType.valueOf(url.protocol.uppercase()),
                ipAddress = url.host,
                deviceName = deviceNameResolver.getName(),
            )

            // The device response may arrive as a JSON string literal, so surrounding quotes are
            // stripped before the token is shown or stored; a null response skips to the error
            // branch below.
            val tokenStr = token?.replace("\"", "")

            tokenStr?.let { tokenSafe ->
                _ksemAccessToken.value = KsemAccessToken(
                    userId = session.userId,
                    deviceId = _ksemDataSource.value?.id,
                    deviceName = deviceNameResolver.getName(),
                    token = tokenSafe,
                    isAuthorized = false
                )

                setTokenPreferences(
                    datasourceId = _ksemDataSource.value?.id.toString(),
                    token = tokenSafe,
                    isAuthorized = false
                )
                _createTokenState.emit(UiEvent.Success)
                _ksemAction.value = KsemAction.Created
            } ?: run {
                _ksemAction.value =
                    KsemAction.Error(R.string.ksem_token_message_failed_to_generate)
                _createTokenState.emit(UiEvent.Success)
            }
        }
    }

    fun reCheckIsKsemAccessTokenAuthorized() {
        val token = _ksemAccessToken.value.token
        // Skips the network check when there is no token yet or it is already known to be
        // authorized.
        if (token.isNullOrEmpty() || _ksemAccessToken.value.isAuthorized) return
        checkIsKsemAccessTokenAuthorized()
    }

    /**
     * Determine the device's best reachable address (which is stored in [_webAddress]) ->
     *  prefer local HTTP address if the device ip is reachable
     *  fall back to remote-access URL when local is unavailable
     * If neither address is available, report an error
     * Otherwise query the device repository to check if the access token is authorized and update state.
     */
    fun checkIsKsemAccessTokenAuthorized() {
        _ksemAction.value = KsemAction.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // Without a token there is nothing to check, so the loading state is cleared before
            // returning.
            if (_ksemAccessToken.value.token.isNullOrEmpty()) {
                _ksemAction.value = null
                return@launch
            }

            _webAddress.value = getWebAddress()

            if (_webAddress.value.isNullOrEmpty()) {
                _ksemAction.value =
                    KsemAction.Error(R.string.ksem_token_message_local_or_remote_connection_not_found)
                return@launch
            }

            val url = URL(_webAddress.value)
            val isAuthorized = deviceRepository.isAccessTokenAuthorized(
                schemeType = SchemeType.valueOf(url.protocol.uppercase()),
                ipAddress = url.host,
                token = _ksemAccessToken.value.token.toString()
            )

            // The token is updated in memory first, then persisted with the same authorization
            // flag so both stay in step.
            _ksemAccessToken.update { it.copy(isAuthorized = isAuthorized) }
            setTokenPreferences(
                datasourceId = _ksemDataSource.value?.id.toString(),
                token = _ksemAccessToken.value.token.toString(),
                isAuthorized = isAuthorized
            )
            // Success is set first and overwritten by Unauthorized when the device rejects the
            // token, so collectors may observe both values or only the last.
            _ksemAction.value = KsemAction.Success
            if (isAuthorized.not())
                _ksemAction.value =
                    KsemAction.Unauthorized(R.string.ksem_token_message_is_not_authorized)
        }
    }

    fun clearKsemAction() {
        _ksemAction.value = null
    }

    fun deleteKsemAccessToken() {
        // Preferences are cleared for this datasource before the in-memory token is reset to its
        // empty default.
        ksemAccessTokenPreferences.deleteTokenPreferencesData(deviceId = _ksemDataSource.value?.id.toString())
        _ksemAccessToken.value = KsemAccessToken()
        _ksemAction.value = KsemAction.Deleted
    }
}

/*
 * Backs a screen that edits an existing data source: its name plus its remote-access protocol and
 * authentication settings. The data source is read once from the SavedStateHandle. Each on…Changed
 * handler validates one input and writes it into its own state flow, and those flows are combined
 * into the `state` UI model. `updateDataSource` first writes the collected remote-access settings
 * on top of the latest stored `RemoteAccess`, then renames the data source through the API when
 * allowed. It reports progress through `loadingState` and outcomes through `event`.
 */
package com.quatefen.solarapp.plant_datasource_details

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.datasource.DataSourcesRepository
import app.core.ksem.DeviceNameResolverInterface
import app.core.ksem.KsemAccessToken
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface
import app.core.validation.ValidationDataState
import app.core.validation.ValidationState
import app.core.validation.ValidationUtils
import com.quatefen.solarapp.plant_datasource_details.extensions.fromSavedStateHandle
import com.quatefen.solarapp.plant_datasource_details.model.DataSourceDetailsEvent
import com.quatefen.solarapp.plant_datasource_details.model.DataSourceDetailsUIState
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceAuthenticationValidationState
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceDetailsValidationState
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceDetailsValidator
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceProtocolValidationState
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import common.api.response.ApiResponse
import common.model.datasource.DataSource
import common.model.datasource.request.UpdateDataSourceRequest
import common.remoteAccess.model.AuthType
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccess
import common.remoteAccess.model.RemoteAccessAuthentication
import common.remoteAccess.model.RemoteAccessProtocol
import common.repository.DataSourceRepository
import common.user.QuatefenSession
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DataSourceDetailsViewModel @Inject constructor(
    private val session: QuatefenSession,
    private val dataSourceRepository: DataSourceRepository,
    private val remoteAccessRepository: RemoteAccessRepository,
    private val ksemAccessTokenPreferences: KsemAccessTokenPreferencesInterface,
    private val deviceNameResolver: DeviceNameResolverInterface,
    private val savedStateHandle: SavedStateHandle,
    private val dataSourcesRepository: DataSourcesRepository
) : ViewModel() {

    /**
     * May be null; every action keyed on it (the remote-access lookup, the token's id,
     * `updateDataSource`) then works with a null id or does nothing.
     */
    val dataSource: DataSource? = fromSavedStateHandle(savedStateHandle)

    /**
     * Holds only the validation result for the name, not its text; the text itself reaches
     * `updateDataSource` as its argument.
     */
    private val dataSourceNameState = MutableStateFlow(ValidationUtils.validateText(dataSource?.name))

    private val isRemoteAccessEnabled = MutableStateFlow(false)

    private val protocolState = MutableStateFlow(
        ValidationDataState<ProtocolType?>(
            data = null,
            state = ValidationState.Initial
        )
    )
    private val ipAddressState = MutableStateFlow(
        ValidationDataState(
            data = "",
            state = ValidationState.Initial
        )
    )
    private val hostnameState = MutableStateFlow(
        ValidationDataState(
            data = "",
            state = ValidationState.Initial
        )
    )
    /**
     * Unlike the IP address and hostname, the port starts as Valid with empty text, so an
     * untouched port never blocks the form.
     */
    private val portState = MutableStateFlow(
        ValidationDataState(
            data = "",
            state = ValidationState.Valid
        )
    )
    /**
     * Properties initialize top to bottom, so every flow combined here and in `state` must be
     * declared above its combine.
     */
    private val protocolValidationState =
        combine(protocolState, ipAddressState, hostnameState, portState) {
            protocolState, ipAddressState, hostnameState, portState ->
            DataSourceProtocolValidationState(
                protocolState,
                ipAddressState,
                hostnameState,
                portState
            )
        }

    private val isAuthenticationEnabled = MutableStateFlow(false)

    private val authTypeState = MutableStateFlow(
        ValidationDataState<AuthType?>(
            data = null,
            state = ValidationState.Initial
        )
    )
    /**
     * Username and password are kept as plain fields with no validation, so editing them never
     * emits a new UI state; they are read only when saving.
     */
    private var username = ""
    private var password = ""
    private val apiKeyState = MutableStateFlow(
        ValidationDataState(
            data = "",
            state = ValidationState.Initial
        )
    )
    private val authenticationValidationState =
        combine(isAuthenticationEnabled, authTypeState, apiKeyState) {
            isAuthenticationEnabled, authTypeState, apiKeyState ->
            DataSourceAuthenticationValidationState(
                isAuthenticationEnabled,
                authTypeState,
                apiKeyState
            )
        }

    /**
     * `filterNotNull` drops null emissions, so the empty `RemoteAccess()` default stays the value
     * until the repository emits a real one; eager sharing starts the lookup when the ViewModel is
     * created.
     */
    val remoteAccess: StateFlow<RemoteAccess> =

        remoteAccessRepository.getRemoteAccessFlow(dataSource?.id)
            .filterNotNull()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                RemoteAccess()
            )

    private suspend fun updateDataSourceRemoteAccess(dataSourceId: Long, dataSourceName: String) {

        // No protocol selected yields a null protocol, discarding whatever IP address, hostname
        // and port were typed.
        val protocol = protocolState.value.data?.let { protocol ->
            RemoteAccessProtocol(
                type = protocol,
                ipAddress = ipAddressState.value.data,
                hostname = hostnameState.value.data,
                port = portState.value.data
            )
        }

        // Likewise, no auth type yields null authentication, while `isAuthenticationEnabled` is
        // still saved separately from the checkbox.
        val authentication = authTypeState.value.data?.let { authType ->
            RemoteAccessAuthentication(
                type = authType,
                username = username,
                password = password,
                apiKey = apiKeyState.value.data
            )
        }

        // Copying the latest loaded `RemoteAccess` keeps any of its fields not overridden here, so
        // saving before the repository has emitted starts from the empty default instead.
        remoteAccessRepository.updateRemoteAccess(
            remoteAccess.value.copy(
                isEnabled = isRemoteAccessEnabled.value,
                dataSourceId = dataSourceId,
                dataSourceName = dataSourceName,
                protocol = protocol,
                isAuthenticationEnabled = isAuthenticationEnabled.value,
                authentication = authentication
            )
        )
    }

    /**
     * The stored token and its authorization flag are looked up by the `userId` argument, while
     * the built token takes its user id from the session and its data source id from `dataSource`.
     */
    fun getAccessTokenFromPreferences(userId: Long?): KsemAccessToken {
        val tokenPreferencesData = ksemAccessTokenPreferences.getTokenPreferencesData(userId)
        return KsemAccessToken(
            session.userId,
            dataSource?.id,
            deviceNameResolver.getName(),
            tokenPreferencesData.token,
            tokenPreferencesData.isAuthorized
        )
    }

    fun onApiKeyChanged(apiKey: String) {
        apiKeyState.value = ValidationDataState(
            data = apiKey,
            state = ValidationUtils.validateText(apiKey)
        )
    }

    fun onAuthTypeChanged(type: AuthType?) {
        authTypeState.value = ValidationDataState(
            data = type,
            state = ValidationUtils.validateNotNull(type)
        )
    }

    fun onAuthenticationChecked(isChecked: Boolean) {
        isAuthenticationEnabled.value = isChecked
    }

    fun onDataSourceNameChanged(name: String) {
        dataSourceNameState.value = ValidationUtils.validateText(name)
    }

    fun onHostnameChanged(hostname: String) {

        // The validator expects a full URI, so the selected protocol is prefixed
        val protocol = protocolState.value.data?.name?.lowercase(Locale.ROOT)
        val uri = "$protocol://$hostname"
        val validationState = DataSourceDetailsValidator.validateHostname(uri)
        hostnameState.value = ValidationDataState(
            data = hostname,
            state = validationState
        )
    }

    fun onIpAddressChanged(ipAddress: String) {
        val ipState = DataSourceDetailsValidator.validateIpAddress(ipAddress)
        ipAddressState.value = ValidationDataState(
            data = ipAddress,
            state = ipState
        )
    }

    fun onPasswordChanged(password: String) {
        this.password = password
    }

    fun onPortChanged(port: String) {
        val portState =
            DataSourceDetailsValidator.validatePort(port)
        this.portState.value =
            ValidationDataState(
                data = port,
                state = portState
            )
    }

    fun onProtocolChanged(type: ProtocolType?) {
        protocolState.value = ValidationDataState(
            data = type,
            state = ValidationUtils.validateNotNull(type)
        )
    }

    fun onRemoteAccessChecked(isChecked: Boolean) {
        isRemoteAccessEnabled.value = isChecked
    }

    fun onUsernameChanged(username: String) {
        this.username = username
    }

    /**
     * A cold combined flow, not a StateFlow: each collector runs its own combine, and the first
     * value appears once all five sources have one, which is immediate because all are ultimately
     * backed by StateFlows.
     */
    val state = combine(
        isRemoteAccessEnabled,
        isAuthenticationEnabled,
        dataSourceNameState,
        protocolValidationState,
        authenticationValidationState
    ) { isRemoteAccessEnabled, isAuthenticationEnabled, dataSourceNameState, protocolValidationState, authenticationValidationState ->
        DataSourceDetailsUIState(
            isRemoteAccessEnabled = isRemoteAccessEnabled,
            isAuthenticationEnabled = isAuthenticationEnabled,
            dataSourceDetailsValidationState = DataSourceDetailsValidationState(
                isRemoteAccessEnabled = isRemoteAccessEnabled,
                dataSourceNameState = dataSourceNameState,
                protocolValidationState = protocolValidationState,
                authenticationValidationState = authenticationValidationState
            )
        )
    }

    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()

    fun updateDataSource(name: String) {
        // With no data source nothing runs and loading is never raised.
        dataSource?.let { dataSource ->
            _loadingState.value = true
            viewModelScope.launch {
                // Remote access is saved first and regardless of `canUpdate`; its outcome is not
                // checked before the rename below.
                updateDataSourceRemoteAccess(dataSource.id, name)

                // `canUpdate` is nullable, so null counts as not allowed; that path skips the API
                // call and emits an event with no error, as success does.
                if (dataSource.canUpdate == true) {
                    val updateDataSourceResponse =
                        dataSourceRepository.updateDataSource(
                            UpdateDataSourceRequest(dataSource.id, name)
                        )

                    if (updateDataSourceResponse is ApiResponse.Failure) {
                        // Only the first error is reported; a failure with an empty error list
                        // emits no event, and only the loading flag is cleared.
                        updateDataSourceResponse.errors.firstOrNull()?.let { error ->
                            _event.emit(DataSourceDetailsEvent(error))
                        }
                    }

                    if (updateDataSourceResponse is ApiResponse.Success) {
                        // The cached list is cleared and reloaded so other screens see the new
                        // name.
                        dataSourcesRepository.clear()
                        dataSourcesRepository.getDataSources()

                        // Stores the renamed copy in the handle under the navigation argument key;
                        // the `dataSource` property itself was read once at construction and keeps
                        // the old name.
                        savedStateHandle["arg_datasource"] =
                            dataSource.copy(name = name)

                        _event.emit(DataSourceDetailsEvent())
                        // Every branch that finishes clears loading after emitting; an exception
                        // thrown inside the coroutine would leave it raised.
                        _loadingState.value = false
                    } else {
                        _loadingState.value = false
                    }
                } else {
                    _event.emit(DataSourceDetailsEvent())
                    _loadingState.value = false
                }
            }
        }
    }

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and with
     * collectors `emit` suspends until each has received it. Declared after its users, which is
     * fine because it is only touched inside coroutines launched after construction.
     */
    private val _event = MutableSharedFlow<DataSourceDetailsEvent>()
    val event = _event.asSharedFlow()
}

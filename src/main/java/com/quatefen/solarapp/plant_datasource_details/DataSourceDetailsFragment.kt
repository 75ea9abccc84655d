/*
 * Edits one data source's name and its remote-access settings. On creation it fills the name field
 * from the view model's data source. It also sets up the KSEM token field and both bottom sheets.
 * Every input change is forwarded to the view model, and four view-model flows (UI state, remote
 * access, loading, events) are rendered back into the views. The view model holds the screen's
 * state, while the fragment keeps only the two bottom-sheet references. The save button sends the
 * current name text to updateDataSource, and an emitted event closes the screen with messages.
 */
package com.quatefen.solarapp.plant_datasource_details

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.getText
import app.core.extension.navigateBack
import app.core.extension.navigateWithSlideInAnimation
import app.core.extension.onTextChange
import app.core.extension.setText
import app.core.extension.showMessages
import app.core.extension.visible
import app.core.util.StringResource
import app.core.view.bottom_sheet.BottomSheetView
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.plant_datasource_details.R
import com.quatefen.solarapp.plant_datasource_details.databinding.FragmentDataSourceDetailsBinding
import com.quatefen.solarapp.plant_datasource_details.extensions.buildArguments
import com.quatefen.solarapp.plant_datasource_details.extensions.updateValidationState
import com.quatefen.solarapp.plant_datasource_details.extensions.updateVisibility
import com.quatefen.solarapp.plant_datasource_details.ksem.KsemAccessTokenDetailsFragment
import com.quatefen.solarapp.plant_datasource_details.ksem.KsemAccessTokenState
import com.quatefen.solarapp.plant_datasource_details.model.DataSourceDetailsEvent
import com.quatefen.solarapp.plant_datasource_details.model.DataSourceDetailsUIState
import common.model.datasource.DataSource
import common.remoteAccess.model.AuthType
import common.remoteAccess.model.ProtocolType
import common.remoteAccess.model.RemoteAccess
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class DataSourceDetailsFragment : Hilt_DataSourceDetailsFragment(R.layout.fragment_data_source_details) {

    companion object {

        /**
         * Builds the fragment with arguments made from dataSource by buildArguments; the bare
         * constructor leaves arguments unset.
         */
        fun newInstance(dataSource: DataSource): DataSourceDetailsFragment {
            val fragment = DataSourceDetailsFragment()
            fragment.arguments = fragment.buildArguments(dataSource)
            return fragment
        }
    }

    private val binding by viewBinding(FragmentDataSourceDetailsBinding::bind)
    private val dataSourceDetailsViewModel by viewModels<DataSourceDetailsViewModel>()

    /**
     * Assigned in setupAuthTypeBottomSheet during setupViews; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authTypeBottomSheetView: BottomSheetView<AuthType>
    private lateinit var protocolTypeBottomSheetView: BottomSheetView<ProtocolType>

    /**
     * The order is required: setupViews assigns the lateinit bottom sheets that
     * setupInputListeners registers on. Observers come last, so listeners already exist when
     * remote-access values are first pushed into the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    private fun setupViews() {
        binding.textFieldDataSourceName.run {
            // A null data source gives an empty name. The field is enabled only when canUpdate is
            // exactly true, so a null data source also disables it.
            setText(dataSourceDetailsViewModel.dataSource?.name.orEmpty())
            isEnabled = dataSourceDetailsViewModel.dataSource?.canUpdate == true
        }
        setupKsemAccessToken()
        setupAuthTypeBottomSheet()
        setupProtocolTypeBottomSheet()
    }

    private fun setupListeners() {
        setupInputListeners()
        // Saves using the field's text at click time, read directly from the view.
        binding.buttonDataSourceSave.setOnClickListener {
            dataSourceDetailsViewModel.updateDataSource(
                binding.textFieldDataSourceName.getText()
            )
        }
    }

    private fun setupInputListeners() = with(binding) {
        textFieldDataSourceName.onTextChange { dataSourceDetailsViewModel.onDataSourceNameChanged(it) }
        textFieldDataSourceIpAddress.onTextChange { dataSourceDetailsViewModel.onIpAddressChanged(it) }
        textFieldApiKey.onTextChange { dataSourceDetailsViewModel.onApiKeyChanged(it) }
        textFieldDataSourceHostname.onTextChange { dataSourceDetailsViewModel.onHostnameChanged(it) }
        textFieldDataSourcePort.onTextChange { dataSourceDetailsViewModel.onPortChanged(it) }
        textFieldUsername.onTextChange { dataSourceDetailsViewModel.onUsernameChanged(it) }
        textFieldPassword.onTextChange { dataSourceDetailsViewModel.onPasswordChanged(it) }
        // The view model is told first, then HTTPS is set on the protocol sheet. Unchecking leaves
        // the selected protocol unchanged.
        checkboxDataSourceRemoteAccess.setOnCheckedChangeListener { _, isChecked ->
            dataSourceDetailsViewModel.onRemoteAccessChecked(isChecked)
            // Enabling remote access preselects HTTPS
            if (isChecked) {
                protocolTypeBottomSheetView.setValue(ProtocolType.HTTPS)
            }
        }
        checkboxDataSourceAuth.setOnCheckedChangeListener { _, isChecked ->
            dataSourceDetailsViewModel.onAuthenticationChecked(isChecked)
        }
        protocolTypeBottomSheetView.onItemChanged { dataSourceDetailsViewModel.onProtocolChanged(it) }
        authTypeBottomSheetView.onItemChanged { dataSourceDetailsViewModel.onAuthTypeChanged(it) }
    }

    /**
     * Each flow is collected separately against viewLifecycleOwner through FlowObserver, so the
     * views are only touched while the view lifecycle is active.
     */
    private fun setupObservers() {
            FlowObserver(
                viewLifecycleOwner,
                dataSourceDetailsViewModel.state
                    .onEach { state -> onStateUpdate(state) }
            )

            FlowObserver(
                viewLifecycleOwner,
                dataSourceDetailsViewModel.remoteAccess
                    .onEach { remoteAccess -> updateRemoteAccess(remoteAccess) }
            )

            FlowObserver(
                viewLifecycleOwner,
                dataSourceDetailsViewModel.loadingState
                    .onEach { binding.buttonDataSourceSave.loadingIf { it } }
            )

            FlowObserver(
                viewLifecycleOwner,
                dataSourceDetailsViewModel.event
                    .onEach { onEvent(it) }
            )
    }

    /**
     * Any event first navigates back, then shows two messages: the update-success string and the
     * event error's message text, which is empty when error is null.
     */
    private fun onEvent(event: DataSourceDetailsEvent) {
        navigateBack()
        showMessages(
            listOf(
                StringResource.Resource(app.core.R.string.remote_access_update_success),
                StringResource.Text(event.error?.message.orEmpty()),
            ),
            -1
        )
    }

    /**
     * Copies remote access into the views. A null protocol or authentication gives empty texts and
     * a null selection. Assigning isChecked here notifies the checkbox listeners when the value
     * actually changes, so the view model hears about those values too.
     */
    private fun updateRemoteAccess(remoteAccess: RemoteAccess) = with(binding) {
        checkboxDataSourceRemoteAccess.isChecked = remoteAccess.isEnabled
        checkboxDataSourceAuth.isChecked = remoteAccess.isAuthenticationEnabled
        protocolTypeBottomSheetView.setValue(remoteAccess.protocol?.type)
        textFieldDataSourceIpAddress.setText(remoteAccess.protocol?.ipAddress.orEmpty())
        textFieldDataSourceHostname.setText(remoteAccess.protocol?.hostname.orEmpty())
        textFieldDataSourcePort.setText(remoteAccess.protocol?.port.orEmpty())
        authTypeBottomSheetView.setValue(remoteAccess.authentication?.type)
        textFieldApiKey.setText(remoteAccess.authentication?.apiKey.orEmpty())
        textFieldUsername.setText(remoteAccess.authentication?.username.orEmpty())
        textFieldPassword.setText(remoteAccess.authentication?.password.orEmpty())
    }

    /**
     * Runs only for a non-null KSEM data source; otherwise the token field is left as the layout
     * defines it.
     */
    private fun setupKsemAccessToken() {
        val dataSource = dataSourceDetailsViewModel.dataSource ?: return
        if (!dataSource.isKsem) return
        binding.ksemAccessTokenFieldView.run {
            visible()
            // Reads the stored token model for this data source id through the view model.
            val keTokenModel = dataSourceDetailsViewModel.getAccessTokenFromPreferences(
                dataSource.id
            )
            val state = when {
                // The empty-token check comes first, so isAuthorized is ignored without a token.
                // For example, token "abc" with isAuthorized false yields Unauthenticated.
                keTokenModel.token.isNullOrEmpty() -> KsemAccessTokenState.NoToken
                keTokenModel.isAuthorized -> KsemAccessTokenState.Authenticated
                else -> KsemAccessTokenState.Unauthenticated
            }
            // The token text is set only when non-null; an empty string is still passed through.
            keTokenModel.token?.let { setToken(it) }
            // Tapping the details opens the token details screen for the same data source, with
            // the slide-in animation.
            setDetailsCallback {
                navigateWithSlideInAnimation(
                    KsemAccessTokenDetailsFragment.newInstance(dataSource)
                )
            }
            selectStatus(state)
        }
    }

    private fun setupAuthTypeBottomSheet() {
        // Each AuthType is shown through a string resource. The when has no else branch, so a new
        // AuthType constant needs a label here before this compiles.
        authTypeBottomSheetView = requireView().findViewById<BottomSheetView<AuthType>>(R.id.authTypeBottomSheet)
            .apply {
                mapValueAsString {
                    getString(
                        when (it) {
                            AuthType.USERNAME_PASSWORD -> app.core.R.string.auth_type_username_password
                            AuthType.BEARER_AUTHENTICATION -> app.core.R.string.auth_type_api_key
                        }
                    )
                }
                setHint(app.core.R.string.remote_access_hint_auth_type)
                // Every AuthType case is offered as an item.
                setItems(AuthType.allCases)
            }
    }

    private fun setupProtocolTypeBottomSheet() {
        // Unlike the auth sheet, no value-to-string mapping is set here, only a hint and all
        // protocol cases.
        protocolTypeBottomSheetView = requireView().findViewById<BottomSheetView<ProtocolType>>(R.id.protocolTypeBottomSheet)
            .apply {
                setHint(app.core.R.string.remote_access_hint_protocol)
                setItems(ProtocolType.allCases)
            }
    }

    /**
     * Visibility and field validation are applied by extension functions. The save button is
     * enabled only while the validation state reports isValid.
     */
    private fun onStateUpdate(state: DataSourceDetailsUIState) = with(binding) {
        updateVisibility(state)
        updateValidationState(state.dataSourceDetailsValidationState)
        buttonDataSourceSave.enabledIf { state.dataSourceDetailsValidationState.isValid() }
    }
}

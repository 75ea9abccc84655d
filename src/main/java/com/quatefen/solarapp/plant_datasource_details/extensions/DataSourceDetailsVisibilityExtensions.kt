/*
 * Shows or hides the data-source details form fields according to a DataSourceDetailsUIState.
 * Views are collected into protocol and authentication groups so that each group can be hidden in
 * one call. updateVisibility hides both groups when remote access is off. Otherwise it runs the
 * protocol pass and then the authentication pass.
 */
package com.quatefen.solarapp.plant_datasource_details.extensions

import android.view.View

import app.core.extension.gone
import app.core.extension.visible
import app.core.extension.visibleIf

import com.quatefen.solarapp.plant_datasource_details.databinding.FragmentDataSourceDetailsBinding
import com.quatefen.solarapp.plant_datasource_details.model.DataSourceDetailsUIState

import common.remoteAccess.extensions.isHypertext
import common.remoteAccess.model.ProtocolType

private fun FragmentDataSourceDetailsBinding.getGroupAuthentication(): List<View> = listOf(
    authTypeBottomSheet,
    textFieldApiKey,
    textFieldUsername,
    textFieldPassword
)

private fun FragmentDataSourceDetailsBinding.getGroupProtocol(): List<View> = listOf(
    checkboxDataSourceAuth,
    protocolTypeBottomSheet,
    textFieldDataSourceIpAddress,
    textFieldDataSourceHostname,
    textFieldDataSourcePort,
)

private fun FragmentDataSourceDetailsBinding.getGroupRemoteAccess(): List<View> =
    getGroupProtocol() + getGroupAuthentication()

private fun FragmentDataSourceDetailsBinding.updateAuthenticationVisibility(
    state: DataSourceDetailsUIState
) {
    // The state is ignored here, so all four authentication views are hidden whenever remote
    // access is on.
    getGroupAuthentication().gone()
}

private fun FragmentDataSourceDetailsBinding.updateProtocolVisibility(
    state: DataSourceDetailsUIState
) {
    val isRemoteAccessEnabled = state.isRemoteAccessEnabled
    if (!isRemoteAccessEnabled) {
        getGroupProtocol().gone()

    } else {
        val protocolValidationData = state
            .dataSourceDetailsValidationState
            .protocolValidationState
            .protocol

        protocolTypeBottomSheet.visible()


        // The port field appears only once a protocol has passed validation; the remote-access
        // check repeats the outer branch and is always true at this point.
        textFieldDataSourcePort.visibleIf {
            state.isRemoteAccessEnabled
                    && protocolValidationData.state.isValid
        }
        // The address field needs ProtocolType.IP and the hostname field needs isHypertext, so a
        // protocol that passes neither check shows neither field.
        textFieldDataSourceIpAddress.visibleIf {
            protocolValidationData.data == ProtocolType.IP
        }
        textFieldDataSourceHostname.visibleIf {
            protocolValidationData.data.isHypertext()
        }
    }
}

fun FragmentDataSourceDetailsBinding.updateVisibility(
    state: DataSourceDetailsUIState
) {
    val isRemoteAccessEnabled = state.isRemoteAccessEnabled
    if (!isRemoteAccessEnabled) {
        // This covers the protocol and authentication views together, including the auth checkbox.
        getGroupRemoteAccess().gone()
    } else {
        updateProtocolVisibility(state)
        updateAuthenticationVisibility(state)
    }
}

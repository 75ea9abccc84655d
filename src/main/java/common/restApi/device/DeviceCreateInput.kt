/*
 * Serializable device input in which only name and customProperties lack defaults, so decoding
 * fails when either is absent.
 */
package common.restApi.device

import common.model.datasource.DataSourceCredential
import common.model.metadata.Metadata
import kotlinx.serialization.Serializable

/**
 * Each other field defaults to null, so an omitted key decodes to null instead of failing.
 */
@Serializable
data class DeviceCreateInput(
    val credentialData: List<DataSourceCredential>? = null,
    val credentialSettings: CredentialSettingsInput? = null,
    val customProperties: List<Metadata>,
    val defaultPlantId: Long? = null,
    val name: String,
    val timezone: String? = null
)

package common.restApi.device

import kotlinx.serialization.Serializable

/**
 * quatefenSettings has no default, so decoding fails when it is absent.
 */
@Serializable
data class CredentialSettingsInput(
    val quatefenSettings: QuatefenSettingsCreateInput
)

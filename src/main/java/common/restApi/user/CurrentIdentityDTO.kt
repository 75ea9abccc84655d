/*
 * Serializable payload pairing the current user's identity with their statistics, either of which
 * may be null.
 */
package common.restApi.user

import kotlinx.serialization.Serializable

@Serializable
data class CurrentIdentityDTO(
    val user: IdentityDTO?,
    val statistics: CurrentUserStatistics?
)

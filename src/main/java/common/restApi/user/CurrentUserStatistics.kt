/*
 * Serializable wrapper holding the current user's optional site statistics.
 */
package common.restApi.user

import kotlinx.serialization.Serializable

@Serializable
data class CurrentUserStatistics(
    val sites: UserSiteStatistics?
)

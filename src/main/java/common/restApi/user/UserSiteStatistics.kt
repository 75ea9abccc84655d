package common.restApi.user

import kotlinx.serialization.Serializable

/**
 * How many plants the user can see.
 */
@Serializable
data class UserSiteStatistics(
    val total: Int = 0,
)

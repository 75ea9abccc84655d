/*
 * Events a profile update reports to its screen: loading, success, an optional error, or no user.
 */
package com.quatefen.solarapp.android.features.profile.user_info

import common.api.response.ApiResponseError

sealed class UserInfoEvent {
    object Loading: UserInfoEvent()
    object UserUpdated: UserInfoEvent()
    data class Error(val error: ApiResponseError?): UserInfoEvent()
    object UserNotAvailable: UserInfoEvent()
}

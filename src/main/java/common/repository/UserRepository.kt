package common.repository

import common.api.response.ApiResponse
import common.model.UserResponse
import common.model.user.UserLimited
import common.model.user.UserLimitedMapper
import common.restApi.UserPublicInfoDTO
import common.restApi.user.CurrentIdentityDTO
import common.restApi.user.SsoCurrentIdentityDTO
import common.restApi.user.client.UserClient
import common.user.UserResponseMapper
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRepository(private val userClient: UserClient) {

    suspend fun findUser(email: String): ApiResponse<UserLimited> {

        // Failures pass through unchanged.
        return when (val result = this.userClient.getByEmail(email)) {
            is ApiResponse.Success -> { ApiResponse.success(UserLimitedMapper.map(result.data as UserPublicInfoDTO)!!) }
            is ApiResponse.Failure -> { result }
        }
    }

    fun findUserAsync(email: String, callback: (result: ApiResponse<UserLimited>) -> Unit) {
        // GlobalScope ties the work to no lifecycle, so the callback may run after the caller is
        // gone.
        GlobalScope.launch(applicationDispatcher) { callback(findUser(email)) }
    }

    suspend fun getUser(): UserResponse? {

        // A failed call yields null via dataOrNull, so the mapper receives null rather than an
        // error; the cast is nullable to let that through instead of throwing.
        return UserResponseMapper.map(this.userClient.getUser().dataOrNull as CurrentIdentityDTO?)
    }

    fun getUserAsync(callback: (user: UserResponse?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) { callback(getUser()) }
    }

    suspend fun getUserFromTerminal(): UserResponse? {

        return UserResponseMapper.map(this.userClient.getUserFromTerminal().dataOrNull as SsoCurrentIdentityDTO?)
    }

    fun getUserFromTerminalAsync(callback: (user: UserResponse?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) { callback(getUserFromTerminal()) }
    }
}

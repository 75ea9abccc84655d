/*
 * Reads and updates user accounts: lookups go through userClient and their results are passed
 * through mappers, while profile, email and password changes are sent as GraphQL mutations through
 * api. Each lookup is a suspend function with an Async variant that launches it and hands the
 * result to a callback. Mutations build typed inputs, and changeEmail and changePassword reduce
 * the reply to success or failure using the payload's isSuccessful flag. Apart from the two
 * injected clients, the class keeps no state, so calls need no particular order.
 */
package common.repository

import com.apollographql.apollo3.api.Optional
import common.ChangeEmailMutation
import common.ChangePasswordMutation
import common.UpdateUserMutation
import common.api.AuthorizedApi
import common.api.request.TemplateName
import common.api.response.ApiResponse
import common.model.UserResponse
import common.model.user.UserLimited
import common.model.user.UserLimitedMapper
import common.restApi.user.client.UserClient
import common.type.ChangePasswordInput
import common.type.EmailEmailAddressChangeInput
import common.type.UserUpdateInput
import common.user.Language
import common.user.UserResponseMapper
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Both constructor dependencies are only read. updateUser converts id with toInt, so an id that is
 * not a decimal integer throws NumberFormatException before any request is sent.
 */
class UserRepository(private val userClient: UserClient, private val api: AuthorizedApi) {

    suspend fun findUser(email: String): ApiResponse<UserLimited> {

        // A Failure is passed through unchanged. Success data goes through UserLimitedMapper with
        // !!, so if the mapper returns null, a NullPointerException is thrown instead of a Failure
        // being returned.
        return when (val result = this.userClient.getByEmail(email)) {
            is ApiResponse.Success -> { ApiResponse.success(UserLimitedMapper.map(result.data)!!) }
            is ApiResponse.Failure -> { result }
        }
    }

    fun findUserAsync(email: String, callback: (result: ApiResponse<UserLimited>) -> Unit) {
        // GlobalScope is never cancelled, so the lookup and the callback still run even if the
        // caller no longer needs the result; the callback is invoked inside applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) { callback(findUser(email)) }
    }

    suspend fun getUser(): UserResponse? {

        // A failed call yields null via dataOrNull, so the mapper receives null rather than an
        // error.
        return UserResponseMapper.map(this.userClient.getUser().dataOrNull)
    }

    fun getUserAsync(callback: (user: UserResponse?) -> Unit) {
        // The callback receives null both when the request fails and when the mapper yields null,
        // so those two cases cannot be told apart here.
        GlobalScope.launch(applicationDispatcher) { callback(getUser()) }
    }

    suspend fun getUserFromTerminal(): UserResponse? {

        // Works like getUser but calls userClient.getUserFromTerminal, and a failed call also
        // becomes null.
        return UserResponseMapper.map(this.userClient.getUserFromTerminal().dataOrNull)
    }

    fun getUserFromTerminalAsync(callback: (user: UserResponse?) -> Unit) {
        // Works like getUserAsync, with the same GlobalScope and callback behaviour.
        GlobalScope.launch(applicationDispatcher) { callback(getUserFromTerminal()) }
    }

    /**
     * Fields given as null are left out of the request and keep their stored values.
     */
    suspend fun updateUser(
        id: String,
        firstName: String?,
        lastName: String?,
        language: Language?,
        marketingOptIn: Boolean?,
        timezone: String?,
        city: String?,
        country: String?,
        mobileNumber: String?,
        phoneNumber: String?,
        postCode: String?,
        state: String?,
        street: String?,
        streetNumber: String?,
        companyName: String?,
        companyWebsite: String?
    ): ApiResponse<UserResponse?> = api.mutateWithResponse(
        UpdateUserMutation(
            UserUpdateInput(
                id = id.toInt(),
                firstName = Optional.presentIfNotNull(firstName),
                lastName = Optional.presentIfNotNull(lastName),
                locale = Optional.presentIfNotNull(language?.code),
                marketingOptIn = Optional.presentIfNotNull(marketingOptIn),
                timezone = Optional.presentIfNotNull(timezone),
                city = Optional.presentIfNotNull(city),
                country = Optional.presentIfNotNull(country),
                mobileNumber = Optional.presentIfNotNull(mobileNumber),
                phoneNumber = Optional.presentIfNotNull(phoneNumber),
                postCode = Optional.presentIfNotNull(postCode),
                state = Optional.presentIfNotNull(state),
                street = Optional.presentIfNotNull(street),
                streetNumber = Optional.presentIfNotNull(streetNumber),
                company = Optional.presentIfNotNull(companyName),
                url = Optional.presentIfNotNull(companyWebsite)
            )
        )
    ).map { UserResponseMapper.map(it?.updateUser?.user) }

    /**
     * The server mails a confirmation link to [email]; the address changes once it is followed.
     */
    suspend fun changeEmail(email: String): ApiResponse<Unit> = api.mutateWithResponse(
        ChangeEmailMutation(
            EmailEmailAddressChangeInput(
                newEmailAddress = email,
                templateName = Optional.Present(TemplateName.CHANGE_EMAIL)
            )
        )
    ).mapWithResponse { _, data ->
        if (data?.sendEmailAddressChangeEmail?.isSuccessful == true) ApiResponse.success(Unit) else ApiResponse.failure()
    }

    /**
     * The result is a success only when resetLoggedInUserPassword.isSuccessful is exactly true;
     * missing data, a missing payload or false all produce a bare failure() with no reason
     * attached.
     */
    suspend fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirm: String): ApiResponse<Unit> =
        api.mutateWithResponse(
            ChangePasswordMutation(
                ChangePasswordInput(
                    newPassword = newPassword,
                    newPasswordConfirmation = newPasswordConfirm,
                    oldPassword = currentPassword
                )
            )
        ).mapWithResponse { _, data ->
            if (data?.resetLoggedInUserPassword?.isSuccessful == true) ApiResponse.success(Unit) else ApiResponse.failure()
        }
}

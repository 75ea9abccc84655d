/*
 * Submits edited profile fields for the current user and reports progress as one-shot events. The
 * user is read from and written back to the shared session, with a repository fetch as fallback
 * when the session holds none. Each submission launches a coroutine that emits Loading, then one
 * of UserNotAvailable, UserUpdated or Error. Events pass through a buffered channel exposed as a
 * flow, so they wait for a collector.
 */
package com.quatefen.solarapp.android.features.profile.user_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.api.response.ApiResponse
import common.model.UserResponse
import common.repository.UserRepository
import common.user.QuatefenSession
import common.user.Language
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserInfoViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val session: QuatefenSession
): ViewModel() {

    /**
     * With BUFFERED capacity, send suspends only once the buffer is full; receiveAsFlow hands each
     * event to just one collector.
     */
    private val _userInfoEvent = Channel<UserInfoEvent>(Channel.BUFFERED)
    val userInfoEvent: Flow<UserInfoEvent> = _userInfoEvent.receiveAsFlow()

    /**
     * Reads and writes go straight to session.user; the setter is private, so only this class
     * writes through it.
     */
    var user
        get() = session.user
        private set(value) { session.user = value }

    /**
     * Fetches the user and stores the result in the session, even when it is null, then returns
     * it.
     */
    private suspend fun updateUser(): UserResponse? {
        val updatedUser = userRepository.getUser()
        user = updatedUser
        return updatedUser
    }

    fun onSendClicked(
        firstName: String?,
        lastName: String?,
        language: Language?,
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
        companyWebsite: String?,
        marketingOptIn: Boolean?
    ) {
        viewModelScope.launch {
            _userInfoEvent.send(UserInfoEvent.Loading)
            // Fall back to fetching the user when the session has none cached
            val currentUser = user ?: updateUser()
            if (currentUser == null) {
                _userInfoEvent.send(UserInfoEvent.UserNotAvailable)
                return@launch
            }
            // Nullable fields are passed through unchanged; a Failure with an empty error list
            // yields Error(null).
            when (val response = userRepository.updateUser(
                id = currentUser.id,
                firstName = firstName,
                lastName = lastName,
                language = language,
                marketingOptIn = marketingOptIn,
                timezone = timezone,
                city = city,
                country = country,
                mobileNumber = mobileNumber,
                phoneNumber = phoneNumber,
                postCode = postCode,
                state = state,
                street = street,
                streetNumber = streetNumber,
                companyName = companyName,
                companyWebsite = companyWebsite
            )) {
                is ApiResponse.Success -> {
                    // Storing the returned user means later reads of user reflect the update
                    // without another fetch.
                    session.user = response.data
                    _userInfoEvent.send(UserInfoEvent.UserUpdated)
                }
                is ApiResponse.Failure -> _userInfoEvent.send(UserInfoEvent.Error(response.errors.firstOrNull()))
            }
        }
    }

}

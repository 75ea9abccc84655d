/*
 * Relays authentication events such as logout from any sender to a collector through a buffered
 * channel, and receiveAsFlow hands each event to exactly one collector.
 */
package com.quatefen.solarapp.android.features.authentication

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationCache @Inject constructor() {
    private val _authenticationEvent = Channel<AuthenticationEvent>(Channel.BUFFERED)
    val authenticationEvent: Flow<AuthenticationEvent> = _authenticationEvent.receiveAsFlow()

    fun onAuthenticationEvent(event: AuthenticationEvent) {
        // trySend never suspends; if the buffer is full or the channel is closed, the event is
        // dropped and the failure result is ignored.
        _authenticationEvent.trySend(event)
    }
}

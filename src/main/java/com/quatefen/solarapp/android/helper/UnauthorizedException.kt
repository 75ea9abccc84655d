/*
 * Exception that carries a message for an unauthorized condition.
 */
package com.quatefen.solarapp.android.helper

class UnauthorizedException(message: String) : Exception(message)

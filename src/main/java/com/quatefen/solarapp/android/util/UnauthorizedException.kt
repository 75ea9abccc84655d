/*
 * Exception carrying only a message, with nothing added to Exception.
 */
package com.quatefen.solarapp.android.util

class UnauthorizedException(message: String) : Exception(message)

// Stand-in for Google Play services' Status (com.google.android.gms:play-services-basement, not used
// here): the result of a Places call, as its code and message.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String? = null) {
    override fun toString(): String = "Status{statusCode=$statusCode, statusMessage=$statusMessage}"
}

/*
 * Throwable subclass built with neither a message nor a cause.
 */
package common.api

class NotAuthenticatedException : Throwable(null, null)

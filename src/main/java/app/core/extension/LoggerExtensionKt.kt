/*
 * Lets any object log through Logger with its runtime class's simple name as tag. The
 * exception-only error overload passes no tag.
 */
package app.core.extension

import logger.Logger

private val Any.tag: String
    inline get() = this::class.java.simpleName

fun Any.log(message: String){
    Logger.log(tag, message)
}

fun Any.error(exception: Exception){
    Logger.logException(exception)
}

fun Any.error(message: String){
    Logger.logError(tag, message)
}

fun Any.error(message: String, exception: Exception){
    Logger.logWithException(tag, message, exception)
}

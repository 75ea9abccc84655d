package logger

import android.util.Log

/**
 * The app's logging facade over android.util.Log. Every member is on the companion, so callers
 * write Logger.e(...); Logger.instance and Logger.logger name the same object for callers that
 * reach it through an instance.
 */
class Logger private constructor() {

    companion object {

        val instance: Companion get() = this

        val logger: Companion get() = this

        fun d(tag: String, message: String?) {
            Log.d(tag, message.orEmpty())
        }

        fun i(tag: String, message: String?) {
            Log.i(tag, message.orEmpty())
        }

        fun w(tag: String, message: String?, throwable: Throwable? = null) {
            Log.w(tag, message.orEmpty(), throwable)
        }

        fun e(tag: String, message: String?, throwable: Throwable? = null) {
            Log.e(tag, message.orEmpty(), throwable)
        }

        /** Logs the throwable under its class name, with its message and stack trace. */
        fun e(throwable: Throwable) {
            e(throwable.javaClass.simpleName, throwable.message, throwable)
        }

        fun log(tag: String, message: String?) = d(tag, message)

        fun log(throwable: Throwable) = e(throwable)

        fun info(tag: String, message: String?) = i(tag, message)

        fun warning(tag: String, message: String?) = w(tag, message)

        fun error(tag: String, message: String?, throwable: Throwable? = null) = e(tag, message, throwable)

        fun error(throwable: Throwable) = e(throwable)

        fun logError(tag: String, message: String?) = e(tag, message)

        fun logException(throwable: Throwable) = e(throwable)

        fun logWithException(tag: String, message: String?, throwable: Throwable) = e(tag, message, throwable)
    }
}

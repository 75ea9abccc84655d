package app.core.log

import common.restApi.log.EventLoggerInterface
import logger.Logger

/**
 * Sends the runtime exceptions that the REST clients report to the app log.
 */
class EventLogger : EventLoggerInterface {

    override fun logRuntimeException(runtimeException: RuntimeException) {
        Logger.logException(runtimeException)
    }
}

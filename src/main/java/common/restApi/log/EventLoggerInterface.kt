/*
 * Runtime-exception logging hook; its default body ignores the exception unless an implementer
 * overrides it.
 */
package common.restApi.log

interface EventLoggerInterface {
    fun logRuntimeException(runtimeException: RuntimeException) {}
}

/*
 * Declares a single-method contract for supplying a device name as a string.
 */
package app.core.ksem

interface DeviceNameResolverInterface {
    fun getName(): String
}

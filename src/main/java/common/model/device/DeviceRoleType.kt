/*
 * Lowercase role strings; value supplies the default role of DeviceCreateTokenRequest.
 */
package common.model.device

enum class DeviceRoleType(val value: String) {
    API("api"),
    ADMIN("admin")
}

/*
 * Settings state that carries the applied option codes as one Int.
 */
package common.plenticore

class StateNeedsRestart(val appliedOptionCodes: Int) : SettingsState() {
    override fun toString(): String = "StateNeedsRestart($appliedOptionCodes)"
}

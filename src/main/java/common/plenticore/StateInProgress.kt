/*
 * Settings state with no data; instances compare by identity, not value.
 */
package common.plenticore

class StateInProgress : SettingsState() {
    override fun toString(): String = "StateInProgress()"
}

/*
 * Defines four fixed choices, None plus three named consumption kinds, with no further state.
 */
package common.model.history

enum class HighLine {
    None, HomeConsumption, OwnConsumption, Wallbox
}

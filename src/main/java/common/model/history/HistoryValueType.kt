/*
 * Names the source or use of a history value; None marks blank rows.
 */
package common.model.history

enum class HistoryValueType {
    FromInverter, FromGrid, FromBattery, OwnConsumption, FeedIn, None,
}

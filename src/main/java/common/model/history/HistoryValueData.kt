/*
 * Holds one formatted display row: value type, value, unit and percent text; companion getters
 * return fresh rows with all strings empty.
 */
package common.model.history

data class HistoryValueData(
    val type: HistoryValueType, val value: String, val unit: String, val percent: String
) {
    companion object {
        val emptyBattery: HistoryValueData
            get() = HistoryValueData(
                HistoryValueType.FromBattery, "", "",
                ""
            )

        val `null`: HistoryValueData
            get() = HistoryValueData(
                HistoryValueType.None, "", "", ""
            )
    }
}

/*
 * Groups a total generation figure with own-consumption and feed values in one immutable record.
 */
package common.model.history

data class GenerationHistoryData(
    val totalGeneration: Double,
    val ownConsumption: HistoryValueData,
    val feed: HistoryValueData
)

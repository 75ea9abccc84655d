package app.core.multi_selection

/**
 * One row of a [MultiSelectionView]: the item and whether it is ticked.
 */
data class SelectableItem<T>(
    val item: T,
    var isSelected: Boolean
)

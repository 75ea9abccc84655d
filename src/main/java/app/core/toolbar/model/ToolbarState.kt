/*
 * Holds immutable toolbar display state. Each with-method returns a copy with one field replaced,
 * or the same instance when its argument is null, so calls can be chained without clearing earlier
 * values.
 */
package app.core.toolbar.model

import app.core.util.StringResource
import common.model.Plant

data class ToolbarState(
	val title: ToolbarStateTitle = ToolbarStateTitle.Plant,
	val plantName: String = "",
	val subtitle: StringResource? = null,
	val showLogo: Boolean = false,
	val rightButton: ToolbarButton = ToolbarButton.NONE
) {

	fun withPlant(plant: Plant?): ToolbarState = plant?.let {
		copy(plantName = it.name)
	} ?: this

	fun withRightButton(button: ToolbarButton?): ToolbarState = button?.let {
		copy(rightButton = it)
	} ?: this

	/**
	 * A null flag keeps the current showLogo; only an explicit true or false changes it.
	 */
	fun withShowLogo(showLogo: Boolean?): ToolbarState =
		showLogo?.let {
			copy(showLogo = it)
		} ?: this

	fun withSubtitle(subtitle: StringResource?): ToolbarState =
		subtitle?.let {
			copy(subtitle = it)
		} ?: this
}

/*
 * Holds one shared value, 1_000, for button reaction delay.
 */
package app.core.button

object ButtonConstants {
	const val BUTTON_REACTION_DELAY = 1_000L
}

/*
 * Holds the MIME type pattern that matches images of any format.
 */
package app.core.activity_contracts

object ActivityContractInputConstants {
	const val INPUT_IMAGE_ANY = "image/*"
}

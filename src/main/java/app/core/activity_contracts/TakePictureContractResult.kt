package app.core.activity_contracts

import android.net.Uri

/**
 * Carries the target URI even on failure, when the file may be empty or absent; Uri.EMPTY when
 * the contract was made anew while the camera was open.
 */
data class TakePictureContractResult(
	val isSuccess: Boolean,
	val imageUri: Uri
)

package app.core.activity_contracts

import android.net.Uri

/**
 * Carries the target URI even on failure, when the file may be empty or absent.
 */
data class TakePictureContractResult(
	val isSuccess: Boolean,
	val imageUri: Uri
)

package app.core.activity_contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract

class TakePictureContract : ActivityResultContract<Uri, TakePictureContractResult>() {
	/**
	 * Set in createIntent and read back in parseResult. A contract made anew while the camera was
	 * open (the screen recreated) has none, and reports the picture as not taken.
	 */
	private var imageUri: Uri? = null
	override fun createIntent(context: Context, input: Uri) =
		Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input).apply { imageUri = input }

	/**
	 * The result data intent is ignored; the image is written to the URI passed as input.
	 */
	override fun parseResult(resultCode: Int, intent: Intent?) =
		TakePictureContractResult(resultCode == Activity.RESULT_OK && imageUri != null, imageUri ?: Uri.EMPTY)
}

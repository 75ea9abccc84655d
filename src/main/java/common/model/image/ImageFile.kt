/*
 * Pairs raw image bytes with their format, and maps that format to a Ktor content type and a file
 * extension.
 */
package common.model.image

import io.ktor.http.ContentType

data class ImageFile(val data: ByteArray, val imageType: ImageType) {
    fun asContentType(): ContentType {
        return when (imageType) {
            ImageType.PNG -> ContentType.Image.PNG
            ImageType.JPEG -> ContentType.Image.JPEG
        }
    }

    /**
     * The extension comes from the enum name, so PNG gives "png" and JPEG gives "jpeg".
     */
    fun getExtension(): String {
        return imageType.name.lowercase()
    }
}

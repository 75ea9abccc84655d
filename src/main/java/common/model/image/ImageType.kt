/*
 * Lists the image formats that ImageFile can map to content types and extensions.
 */
package common.model.image

enum class ImageType {
    PNG,
    JPEG,
}

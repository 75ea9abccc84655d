/*
 * Adds the image to a form as a single binary part named file.
 */
package common.restApi

import common.model.image.ImageFile
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.append
import io.ktor.utils.io.core.writeFully

class SimpleClientUploadImageForm(
    private val id: Long,
    private val image: ImageFile,
) : (FormBuilder) -> Unit {

    override fun invoke(formData: FormBuilder) {
        with(formData) {
            // For example, id 42 and an extension of png give 42.png. The content type comes from
            // the image itself.
            append("file", filename = "$id.${image.getExtension()}", contentType = image.asContentType()) {
                writeFully(image.data)
            }
        }
    }

}

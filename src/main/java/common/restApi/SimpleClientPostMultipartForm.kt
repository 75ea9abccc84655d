/*
 * Fills a FormBuilder with one text field per PlantCreateInput property, so it can be passed
 * wherever a form-building block is expected. Each invocation appends all twenty fields, so
 * invoking it twice on the same builder duplicates every field.
 */
package common.restApi

import common.restApi.plant.PlantCreateInput
import io.ktor.client.request.forms.FormBuilder

class SimpleClientPostMultipartForm(
    private val plantCreateInput: PlantCreateInput,
) : (FormBuilder) -> Unit {

    override fun invoke(formData: FormBuilder) {
        with(formData) {
            // Non-string values are sent in their toString form, while city, country and name are
            // appended as they are.
            append("azimuth", plantCreateInput.azimuth.toString())
            append("city", plantCreateInput.city)
            append("country", plantCreateInput.country)
            append("currency", plantCreateInput.currency.toString())
            append("description", plantCreateInput.description.toString())
            append("feedInCompensation", plantCreateInput.feedInCompensation.toString())
            append("inclination", plantCreateInput.inclination.toString())
            // The pattern writes the date, a literal T, the time to milliseconds and then a zone
            // field, rather than using the date's own toString.
            append("installationDate", plantCreateInput.installationDate.formattedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))
            append("installationType", plantCreateInput.installationType.toString())
            append("installedCapacity", plantCreateInput.installedCapacity.toString())
            append("latitude", plantCreateInput.latitude.toString())
            append("longitude", plantCreateInput.longitude.toString())
            append("name", plantCreateInput.name)
            // The field names must match the names the receiving form expects. Renaming any of
            // them changes the request that is sent.
            append("ownerId", plantCreateInput.ownerId.toString())
            append("postCode", plantCreateInput.postCode.toString())
            append("purchaseCompensation", plantCreateInput.purchaseCompensation.toString())
            append("state", plantCreateInput.state.toString())
            append("street", plantCreateInput.street.toString())
            append("streetNumber", plantCreateInput.streetNumber.toString())
            append("timezone", plantCreateInput.timezone.toString())
        }
    }

}

/*
 * Records each template's consent through ConsentValidator, runs the matching consentService
 * action for granted ones, and answers later consent queries from that record.
 */
package app.core.consent

import android.content.Context

import app.core.ConfigInterface

import com.usercentrics.sdk.UsercentricsServiceConsent

class ConsentServiceManager(
    private val context: Context, private val config: ConfigInterface, private val consentValidator: ConsentValidator
) {
    private val hasConsented: MutableMap<ConsentTemplateIdType, Boolean> = mutableMapOf()

    fun checkServicesAnEnableServices(usercentricsServiceConsent: List<UsercentricsServiceConsent>) =
        ConsentTemplateIdType.entries.forEach {
            // Each pass overwrites every entry, so withdrawn consent reads false afterwards, while
            // actions already run stay in effect.
            hasConsented[it] = consentValidator.isValid(usercentricsServiceConsent, it)

            if (hasConsented(it)) {
                consentService[it]?.invoke(context, config)
            }
        }

    /**
     * A template not yet checked reads as false.
     */
    fun hasConsented(consentTemplateIdType: ConsentTemplateIdType) = hasConsented[consentTemplateIdType] == true
}

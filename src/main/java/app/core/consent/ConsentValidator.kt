/*
 * Checks service consents: the list passes only if each required ConsentTemplateIdType entry has
 * some granted consent (status true) with a matching templateId.
 */
package app.core.consent

import com.usercentrics.sdk.UsercentricsServiceConsent

class ConsentValidator {

    private fun isValid(consent: UsercentricsServiceConsent): Boolean {
        return consent.status
    }

    fun isValid(usercentricsServiceConsents: List<UsercentricsServiceConsent>): Boolean {
        // With no required entries this returns true, even for an empty consent list.
        return ConsentTemplateIdType.entries
            .filter { it.isRequired() }
            .all { isValid(usercentricsServiceConsents, it) }
    }

    fun isValid(
        usercentricsServiceConsents: List<UsercentricsServiceConsent>,
        consentTemplateIdType: ConsentTemplateIdType
    ): Boolean {
        return usercentricsServiceConsents.any { isValid(it) && it.templateId == consentTemplateIdType.value }
    }
}

// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics, not served by Maven):
// one service's consent as the SDK reports it, with the members the app reads.
package com.usercentrics.sdk

/** The consent given to the service of the template [templateId]; [status] is true when granted. */
data class UsercentricsServiceConsent(val templateId: String, val status: Boolean)

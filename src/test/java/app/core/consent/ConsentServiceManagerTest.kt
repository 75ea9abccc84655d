/*
 * Tests ConsentServiceManager together with ConsentValidator under Robolectric, using
 * UsercentricsServiceConsent lists built from ConsentTemplateIdType values. After
 * checkServicesAnEnableServices runs, it checks which templates hasConsented reports. It also
 * checks which lists the validator accepts and whether the messaging consent's notification
 * channel exists.
 */
package app.core.consent

import android.app.NotificationManager
import android.content.Context
import app.core.ConfigInterface
import app.core.util.NotificationUtils
import com.usercentrics.sdk.UsercentricsServiceConsent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ConsentServiceManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every ConfigInterface call returns this same string, whatever member the manager asks for.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigInterface::class.java)) { _, _, _ -> "places-key" } as ConfigInterface
    private val validator = ConsentValidator()
    // As AppModule wires it.
    private val manager = ConsentServiceManager(context, config, validator)

    private fun consent(type: ConsentTemplateIdType, granted: Boolean) = UsercentricsServiceConsent(type.value, granted)
    /**
     * Looks the channel up by the id NotificationUtils uses. A null result means it was never
     * created or has been removed.
     */
    private fun channel() = context.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(NotificationUtils.NOTIFICATION_CHANNEL)

    @Test
    fun onlyGrantedConsentsOfTheirOwnTemplateEnableServices() {
        // A consent counts only for its own template id. The denied LOKALISE entry and the granted
        // entry with an unrecognised id enable nothing.
        val consents = listOf(
            consent(ConsentTemplateIdType.AZURE_ACTIVE_DIRECTORY_B2C, true),
            consent(ConsentTemplateIdType.FIREBASE_CLOUD_MESSAGING, true),
            consent(ConsentTemplateIdType.LOKALISE, false),
            UsercentricsServiceConsent("unknown-template", true),
        )
        // The list passes validation even though it also holds a denied entry and an unknown one.
        assertTrue(validator.isValid(consents))

        manager.checkServicesAnEnableServices(consents)

        // filter keeps the declaration order of entries, so FIREBASE_CLOUD_MESSAGING comes before
        // AZURE_ACTIVE_DIRECTORY_B2C because it is declared earlier.
        val granted = ConsentTemplateIdType.entries.filter(manager::hasConsented)
        assertEquals(listOf(ConsentTemplateIdType.FIREBASE_CLOUD_MESSAGING, ConsentTemplateIdType.AZURE_ACTIVE_DIRECTORY_B2C), granted)
        // The messaging consent's action created the notification channel.
        assertNotNull(channel())
    }

    @Test
    fun consentsWithoutTheRequiredOneAreInvalidAndARerunWithdrawsEarlierGrants() {
        // A first run grants FIREBASE, so the later run can show that an earlier grant is
        // withdrawn.
        manager.checkServicesAnEnableServices(listOf(consent(ConsentTemplateIdType.FIREBASE, true)))
        assertTrue(manager.hasConsented(ConsentTemplateIdType.FIREBASE))

        val denied = listOf(consent(ConsentTemplateIdType.AZURE_ACTIVE_DIRECTORY_B2C, false), consent(ConsentTemplateIdType.FIREBASE_CLOUD_MESSAGING, false))
        assertFalse(validator.isValid(denied))
        assertFalse(validator.isValid(emptyList()))
        // The invalid list is still handed to the manager. Afterwards no template counts as
        // consented, including the earlier FIREBASE grant, and the channel is absent.
        manager.checkServicesAnEnableServices(denied)

        assertTrue(ConsentTemplateIdType.entries.none(manager::hasConsented))
        assertNull(channel())
    }
}

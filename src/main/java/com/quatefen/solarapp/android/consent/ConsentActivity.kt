/*
 * Runs the consent screen that collects consent through the Usercentrics banner before the app
 * moves on. onCreate opens the banner at once unless the launch arguments are flagged as coming
 * from the banner, in which case the continue button opens it. Once the SDK is ready, one of two
 * paths follows. If the stored consent passes the validator and no new consent is needed,
 * onAfterConsent runs directly. Otherwise the second layer is shown, and a dismissed, denied or
 * invalid answer restores the description and buttons so the user can try again or cancel.
 */
package com.quatefen.solarapp.android.consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.consent.ConsentActivityArguments
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentValidator
import com.quatefen.solarapp.android.databinding.ActivityConsentBinding
import com.quatefen.solarapp.android.features.splash.FirstActivityResolver
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.UsercentricsUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logger.Logger

@AndroidEntryPoint(AppCompatActivity::class)
class ConsentActivity : Hilt_ConsentActivity() {

    @Inject
    lateinit var firstActivityResolver: FirstActivityResolver

    @Inject
    lateinit var consentValidator: ConsentValidator

    @Inject
    lateinit var consentServiceManager: ConsentServiceManager

    /**
     * Created in onCreate before any listener can fire. onPause also relies on it already
     * existing.
     */
    private lateinit var usercentricsBanner: UsercentricsBanner
    /**
     * Inflated on first access, which is the setContentView call in onCreate, with no
     * synchronization.
     */
    private val binding: ActivityConsentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConsentBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The extra is keyed by the argument class's simple name, and onCreate reads it back with
         * the same key, so both sides must change together.
         */
        fun newInstance(context: Context, consentActivityArguments: ConsentActivityArguments): Intent =
            Intent(context, ConsentActivity::class.java).apply {
                putExtra(
                    ConsentActivityArguments::class.java.simpleName,
                    consentActivityArguments,
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must be assigned before setupListeners and before the banner can be shown, since both
        // paths call into it.
        usercentricsBanner = UsercentricsBanner(this)

        setupListeners()

        // When opened from the banner, the banner is only shown after the user taps continue
        intent.extras
            ?.getParcelable<ConsentActivityArguments>(ConsentActivityArguments::class.java.simpleName)
            ?.takeIf { it.isFromBanner }
            ?: showUsercentricsBanner()
    }

    /**
     * Hides the banner whenever the screen leaves the foreground, before the superclass handles
     * the pause.
     */
    override fun onPause() {
        usercentricsBanner.hide()
        super.onPause()
    }

    /**
     * Back behaves exactly like cancel. finishAffinity closes this activity and the activities
     * below it in the task that share its affinity.
     */
    override fun onBackPressed() {
        binding.buttonCancel.performClick()
    }

    private fun onAfterConsent(services: List<UsercentricsServiceConsent>) {
        // Receives either the SDK's stored consents or the consents from the user's banner
        // response, depending on which path reached here.
        consentServiceManager.checkServicesAnEnableServices(services)
        // The next screen's intent is resolved and started inside a coroutine. This activity is
        // not finished here.
        GlobalScope.launch {
            startActivity(firstActivityResolver.getIntentAfterConsent())
        }
    }

    private fun setupListeners() {
        binding.buttonCancel.setOnClickListener { finishAffinity() }
        binding.buttonContinue.setOnClickListener { showUsercentricsBanner() }
    }

    private fun showUsercentricsBanner() {
        Usercentrics.isReady({ status ->
            binding.layoDescriptions.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
            binding.layoActions.visibility = View.GONE

            // The banner is needed if either check fails. For example, stored settings that pass
            // the validator but come with shouldCollectConsent set to true still open the second
            // layer.
            if (!consentValidator.isValid(status.consentTemplateSettings) || status.shouldCollectConsent) {
                usercentricsBanner.showSecondLayer { response ->
                    if (response == null) {
                        binding.layoDescriptions.visibility = View.VISIBLE
                        binding.loading.visibility = View.GONE
                        binding.layoActions.visibility = View.VISIBLE
                    } else {

                        Log.d("ConsentActivity", "userResponse.consents ${response.consents}")
                        Log.d("ConsentActivity", "isValid ${consentValidator.isValid(response.consents)}")
                        Log.d("ConsentActivity", "userResponse.userInteraction ${response.userInteraction}")
                        Log.d("ConsentActivity", "userResponse.controllerId ${response.controllerId}")

                        // All three conditions must hold to proceed. For example, an accept-all
                        // response whose consents fail isValid still falls to the else branch and
                        // restores the layout.
                        if (response.userInteraction != UsercentricsUserInteraction.DENY_ALL
                            && response.userInteraction != UsercentricsUserInteraction.NO_INTERACTION
                            && consentValidator.isValid(response.consents)
                        ) {
                            onAfterConsent(response.consents)
                        } else {
                            binding.layoDescriptions.visibility = View.VISIBLE
                            binding.loading.visibility = View.GONE
                            binding.layoActions.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Stored consent is valid and no new consent is required, so the banner is skipped
                // entirely.
                onAfterConsent(status.consentTemplateSettings)
            }
        }, { error ->
            Logger.d("ConsentActivity", "error $error")
        })
    }
}

/*
 * Login screen that hands the inflated login form to the inherited setup and swaps that form for
 * an upgrade notice whenever the upgrade view model says an upgrade is required. The upgrade
 * button opens the manager's URL through the web intent builder. If building or starting that
 * intent throws, the error is logged and a browser-not-found message is shown. The nextActivity
 * override supplies the main activity intent for the standard app version.
 */
package com.quatefen.solarapp.android.features.authentication.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.core.AppVersion
import app.core.extension.FlowObserver
import app.core.extension.error
import app.core.extension.setVisible
import app.core.tab.web.WebIntentBuilder
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ActivityLoginBinding
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.obbelia.view.model.UpgradeRequiredViewModel
import common.upgraderequired.UpgradeRequiredManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(AbstractLoginActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var upgradeRequiredManager: UpgradeRequiredManager

    @Inject
    lateinit var webIntentBuilder: WebIntentBuilder

    protected val upgradeRequiredViewModel: UpgradeRequiredViewModel by viewModels()

    /**
     * This is a getter, so each access builds a fresh intent.
     */
    override val nextActivity: Intent
        get() = AbstractMainActivity.newInstance(this, AppVersion.Standard)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        // The layout must be inflated before setup, because setup receives the form binding.
        setup(binding.form)

        binding.inclUpgradeRequire.upgradeButton.setOnClickListener {
            try {
                // Any exception from building or starting the intent is caught below, so a tap
                // never crashes the screen.
                startActivity(webIntentBuilder.build(upgradeRequiredManager.url))
            } catch (e: Exception) {
                error(e)
                showMessage(app.core.R.string.internet_browser_not_found)
            }
        }

        // Show either the login form or the upgrade notice
        FlowObserver(this, upgradeRequiredViewModel.isUpgradeRequired().onEach { isVisible ->
            if (!isVisible) {
                // Exactly one of the two views is visible for each emitted value, and the observer
                // reapplies this on every emission.
                binding.form.lineLayLoginForm.setVisible(true)
                binding.inclUpgradeRequire.root.setVisible(false)
            } else {
                binding.form.lineLayLoginForm.setVisible(false)
                binding.inclUpgradeRequire.root.setVisible(true)
            }
        })
    }
}

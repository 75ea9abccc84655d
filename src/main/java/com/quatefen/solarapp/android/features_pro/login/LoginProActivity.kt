/*
 * Login screen for the Pro app version, built on the shared login base class. It inflates the Pro
 * layout with data binding and hands the embedded form to the base class's setup. It supplies
 * nextActivity as the main activity opened in Pro mode. It watches the upgrade-required flow to
 * switch between the login form and an upgrade notice, whose button opens the upgrade URL in a
 * browser.
 */
package com.quatefen.solarapp.android.features_pro.login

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
import com.quatefen.solarapp.android.databinding.ActivityLoginProBinding
import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.obbelia.view.model.UpgradeRequiredViewModel
import common.upgraderequired.UpgradeRequiredManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_LoginProActivity as a subclass of AbstractLoginActivity, so the lateinit
 * fields below are injected during super.onCreate and must not be read before it.
 */
@AndroidEntryPoint(AbstractLoginActivity::class)
class LoginProActivity : Hilt_LoginProActivity() {

    @Inject
    lateinit var upgradeRequiredManager: UpgradeRequiredManager

    @Inject
    lateinit var webIntentBuilder: WebIntentBuilder

    /**
     * Created lazily on first access, which here happens when the flow is collected in onCreate.
     */
    protected val upgradeRequiredViewModel by viewModels<UpgradeRequiredViewModel>()

    override val nextActivity: Intent
        get() = AbstractMainActivity.newInstance(this, AppVersion.Pro)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityLoginProBinding>(
            this,
            R.layout.activity_login_pro
        )

        // Must run after setContentView, because the form views only exist once the binding is
        // inflated.
        setup(binding.form)

        binding.inclUpgradeRequire.upgradeButton.setOnClickListener {
            try {
                startActivity(
                    webIntentBuilder
                        .build(upgradeRequiredManager.url)
                )
            } catch (e: Exception) {
                error(e)
                showMessage(app.core.R.string.internet_browser_not_found)
            }
        }

        // Show either the login form or the upgrade-required notice
        FlowObserver(
            this,
            upgradeRequiredViewModel.isUpgradeRequired()
                .onEach { isUpgradeRequired ->
                    if (!isUpgradeRequired) {
                        // Each branch toggles all three views so that exactly one of the login
                        // form and the upgrade notice is visible at any time.
                        binding.form.lineLayLoginForm.setVisible(true)
                        binding.userImage.setVisible(true)
                        binding.inclUpgradeRequire.root.setVisible(false)
                    } else {
                        binding.form.lineLayLoginForm.setVisible(false)
                        binding.userImage.setVisible(false)
                        binding.inclUpgradeRequire.root.setVisible(true)
                    }
                }
        )
    }
}

package com.quatefen.solarapp.android.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.core.helper.BaseActivity
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.view.login.AbstractLoginActivity
import com.quatefen.solarapp.android.view.main.AbstractMainActivity
import common.user.QuatefenSession
import javax.inject.Inject

/**
 * Full-screen landing that checks whether the user has an active, remembered session and then
 * opens either the main or the login activity for the configured app version.
 */
class SplashActivity : BaseActivity() {

    /**
     * Filled by the app component in onCreate; reading these before the inject call throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var session: QuatefenSession
    @Inject lateinit var settings: AppSettings

    companion object {
        fun newInstance(context: Context): Intent = Intent(context, SplashActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inject
        getApp().getAppComponent().inject(this)

        // Set the content
        setContentView(R.layout.activity_splash)

        // Determine the application version
        val appVersion: AppVersion =
            if (settings.isProMode) {
                // Read once at startup, so changing the mode later only takes effect on the next
                // launch.
                AppVersion.Pro
            } else {
                AppVersion.Standard
            }

        // After a slight delay, show the appropriate activity based on whether the user has an
        // active login session
        Handler().postDelayed({
            if (isFinishing) return@postDelayed
            // Load the appropriate activity based on whether the user has an active session
            startActivity(
                when {
                    // Both conditions must hold: an active session without remember-me still goes
                    // to login.
                    session.hasActiveSession() && session.rememberMe -> getMainActivityIntent(appVersion)
                    else -> getLoginActivityIntent(appVersion)
                }
            )
        }, 300)
    }

    /**
     * Returns an [Intent] to launch the main activity.
     *
     * @return The [Intent] for the main activity of the given app version.
     */
    private fun getMainActivityIntent(appVersion: AppVersion): Intent {
        // The main activity class is chosen from the app version, so Pro and Standard open
        // different screens.
        return AbstractMainActivity.newInstance(this, appVersion)
    }

    /**
     * Returns an [Intent] to launch the login activity.
     *
     * @return The [Intent] for the login activity of the given app version.
     */
    private fun getLoginActivityIntent(appVersion: AppVersion): Intent {
        return AbstractLoginActivity.newInstance(this, appVersion)
    }

    /**
     * Finishes the splash screen once it is paused, so it is not shown again on back navigation.
     */
    override fun onPause() {
        super.onPause()
        // Finishing here keeps the splash out of the back stack; it also runs if the user leaves
        // during the delay, and the delayed launch is then skipped.
        finish()
    }
}

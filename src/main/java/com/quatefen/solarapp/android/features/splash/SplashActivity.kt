/*
 * Splash screen that shows its layout while FirstActivityResolver decides the next screen in a
 * coroutine, then starts that screen. The activity finishes itself on every pause, so it never
 * stays in the back stack.
 */
package com.quatefen.solarapp.android.features.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.core.helper.BaseActivity

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.extension.app

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(0) {

    @Inject
    lateinit var firstActivityResolver: FirstActivityResolver


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the launch below, because the lateinit resolver is read inside it.
        app.appComponent.inject(this)
        setContentView(R.layout.activity_splash)
        // GlobalScope is not tied to this activity, so resolving keeps running after finish; the
        // isFinishing check below guards the start.
        GlobalScope.launch {
            val intent = firstActivityResolver.resolve()
            // A splash left while resolving has finished, and launches nothing.
            if (!isFinishing) startActivity(intent)
        }
    }


    /**
     * Starting the resolved screen pauses the splash too, so this also removes it once navigation
     * happens.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

}

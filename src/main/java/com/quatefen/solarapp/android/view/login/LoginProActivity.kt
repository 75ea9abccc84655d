/*
 * Pro-version login screen: it lets the base class create the view model, then inflates
 * activity_login_pro and hands the included form to setup. A successful login opens the main
 * screen for AppVersion.Pro.
 */
package com.quatefen.solarapp.android.view.login

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ActivityLoginProBinding
import com.quatefen.solarapp.android.view.main.AbstractMainActivity

class LoginProActivity : AbstractLoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityLoginProBinding>(this, R.layout.activity_login_pro)
        // setup must follow setContentView because it wires listeners onto the bound views.
        setup(binding.form)
    }

    override fun getNextActivity(): Intent {
        return AbstractMainActivity.newInstance(this, AppVersion.Pro)
    }
}

/*
 * Lets the setup wizard hand off to the main key screen once it has found a device.
 */
package com.quatefen.solarapp.android.features_pro.mainkey

import androidx.fragment.app.Fragment
import app.core.extension.navigate
import com.quatefen.solarapp.data.local.device.Device
import com.quatefen.solarapp.setup_wizard.navigator.SetupWizardNavigatorInterface

class SetupWizardNavigator : SetupWizardNavigatorInterface {
    override fun navigateToWithDeviceFound(fragment: Fragment, device: Device) {
        // Opens a new MainKeyFragment built for the found device.
        fragment.navigate(
            MainKeyFragment.newInstance(device)
        )
    }
}

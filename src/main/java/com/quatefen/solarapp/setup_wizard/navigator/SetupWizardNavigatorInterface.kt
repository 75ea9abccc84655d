/*
 * Declares the navigation step that moves the wizard on with a discovered Device.
 */
package com.quatefen.solarapp.setup_wizard.navigator

import androidx.fragment.app.Fragment
import com.quatefen.solarapp.data.local.device.Device

interface SetupWizardNavigatorInterface {
    fun navigateToWithDeviceFound(fragment: Fragment, device: Device)
}

/*
 * Holds a list of five Fragment classes, keyed by KClass, that callers can check a fragment's
 * ::class against.
 */
package com.quatefen.solarapp.android.util

import androidx.fragment.app.Fragment
import com.quatefen.solarapp.android.features.settings.SettingsFragment
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.features_pro.settings.SettingsProFragment
import com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartFragment
import com.obbelia.ui.fragment.UpgradeRequiredFragment
import kotlin.reflect.KClass

/**
 * Membership is by exact KClass equality, so subclasses of these fragments are not matched by
 * contains.
 */
val bottomNavigationHidden: List<KClass<out Fragment>> = listOf(
    AllowForDeviceRestartFragment::class,
    PortalAccountFragment::class,
    SettingsFragment::class,
    SettingsProFragment::class,
    UpgradeRequiredFragment::class
)

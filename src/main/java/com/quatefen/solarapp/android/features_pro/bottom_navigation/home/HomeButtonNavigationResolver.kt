/*
 * Maps a home-screen icon button type to a HomeButtonNavigationItem, or to null when the type has
 * no target here. Callers must handle null, which covers unlisted types and the setup wizard on
 * devices below API 23. Every case except Events selects the scanner menu item, even when it opens
 * a different fragment.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.os.Build
import app.core.widget.IconButtonType
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.PlantListFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ScannerProFragment
import com.quatefen.solarapp.setup_wizard.SetupWizardFragment

object HomeButtonNavigationResolver {

    fun resolve(iconButtonType: IconButtonType): HomeButtonNavigationItem? {
        return when (iconButtonType) {
            // AddPlenticionsCardCodes, SmartWarranty and RedeemPlenticionsCardCodes all open
            // ScannerProFragment and pass it their own type. Of these three, only this case skips
            // the back stack.
            IconButtonType.AddPlenticionsCardCodes -> {
                HomeButtonNavigationItem(
                    fragment = ScannerProFragment.newInstance(iconButtonType),
                    menuItem = R.id.scannerPro,
                    addToBackStack = false
                )
            }

            IconButtonType.SmartWarranty -> {
                HomeButtonNavigationItem(
                    fragment = ScannerProFragment.newInstance(iconButtonType),
                    menuItem = R.id.scannerPro,
                    addToBackStack = true
                )
            }

            // Events is the only case that opens the plant list and selects R.id.list, and it does
            // not add to the back stack.
            IconButtonType.Events -> {
                HomeButtonNavigationItem(
                    fragment = PlantListFragment.newInstance(),
                    menuItem = R.id.list,
                    addToBackStack = false
                )
            }

            IconButtonType.RedeemPlenticionsCardCodes -> {
                HomeButtonNavigationItem(
                    fragment = ScannerProFragment.newInstance(iconButtonType),
                    menuItem = R.id.scannerPro,
                    addToBackStack = true
                )
            }

            // UnlockCode and SearchDevice open their own fragments but still select the scanner
            // menu item.
            IconButtonType.UnlockCode -> {
                HomeButtonNavigationItem(
                    fragment = UnlockCodeFragment.newInstance(),
                    menuItem = R.id.scannerPro,
                    addToBackStack = true
                )
            }

            IconButtonType.SearchDevice -> {
                HomeButtonNavigationItem(
                    fragment = DatasourceSearchFragment.newInstance(),
                    menuItem = R.id.scannerPro,
                    addToBackStack = true
                )
            }

            IconButtonType.SetupWizard -> {
                // The setup wizard is offered only on API 23 (M) or later; older devices get null
                // and therefore no navigation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    HomeButtonNavigationItem(
                        fragment = SetupWizardFragment.newInstance(),
                        menuItem = R.id.scannerPro,
                        addToBackStack = true
                    )
                } else {
                    null
                }
            }
            else -> {
                // Any other button type returns null.
                null
            }
        }
    }

}

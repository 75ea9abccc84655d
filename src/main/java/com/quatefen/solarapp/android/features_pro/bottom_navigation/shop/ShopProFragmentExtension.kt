/*
 * Collects the pro shop screen's four icon buttons into one list in a fixed order; a new list is
 * built on every access.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import com.quatefen.solarapp.android.databinding.FragmentProShopBinding
import com.quatefen.solarapp.android.widget.icon_button.IconButtonView

val FragmentProShopBinding.buttons: List<IconButtonView>
    get() = listOf<IconButtonView>(
        buttonSmartWarranty,
        buttonUnlockWallbox,
        buttonUnlockBattery,
        buttonExtendWarranty
    )

package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import app.core.widget.IconButtonType
import app.core.widget.ShopActionType

/**
 * The shop action a scanner button leads to; null for buttons that have no shop action.
 */
fun IconButtonType.toShopActionType(): ShopActionType? = when (this) {
    IconButtonType.SmartWarranty -> ShopActionType.SmartWarranty
    IconButtonType.RedeemPlenticionsCardCodes -> ShopActionType.RedeemPlenticionsCardCodes
    IconButtonType.AddPlenticionsCardCodes -> ShopActionType.AddPlenticionsCardCodes
    IconButtonType.OpenShop -> ShopActionType.OpenShop
    else -> null
}

/*
 * Maps a shop action to the URL to open, reading each base URL from string resources. For every
 * action, the sandbox resource is chosen only when FlavorType.STAGE.value equals "prod"; otherwise
 * the regular one is used. The device and card-code actions use the first list item's trimmed
 * serial number. The warranty actions append the whole list as encoded by toBase64ByteArray.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.content.Context
import app.core.R
import app.core.extension.toBase64ByteArray
import app.core.widget.ShopActionType
import com.quatefen.solarapp.android.FlavorType
import common.model.InvertersListItem

class ShopActionToUrlResolver(private val context: Context) {
    fun resolve(shopActionType: ShopActionType, data: List<InvertersListItem>) =
        when (shopActionType) {
            ShopActionType.OpenShop -> context.getString(
                if ("prod" == FlavorType.STAGE.value) R.string.shop_landing_sandbox else R.string.shop_landing
            )
            ShopActionType.Device -> {
                val baseUrl = context.getString(
                    if ("prod" == FlavorType.STAGE.value) R.string.shop_device_url_sandbox else R.string.shop_device_url
                )
                // Replaces every {serialNumber} placeholder with case-sensitive matching. data
                // must not be empty, since first() throws NoSuchElementException on an empty list.
                baseUrl.replace("{serialNumber}", data.first().serialNumber.trim(), false)
            }
            ShopActionType.AddSmartWarranty -> {
                val baseUrl = context.getString(
                    if ("prod" == FlavorType.STAGE.value) R.string.enduser_add_smart_warranty_url_sandbox else R.string.enduser_add_smart_warranty_url
                )
                baseUrl + data.toBase64ByteArray()
            }
            ShopActionType.SmartWarranty -> {
                val baseUrl = context.getString(
                    if ("prod" == FlavorType.STAGE.value) R.string.shop_smart_warranty_url_sandbox else R.string.shop_smart_warranty_url
                )
                baseUrl + data.toBase64ByteArray()
            }
            ShopActionType.RedeemPlenticionsCardCodes -> {
                val baseUrl = context.getString(
                    if ("prod" == FlavorType.STAGE.value) R.string.shop_enable_battery_url_sandbox else R.string.shop_enable_battery_url
                )
                // Appends the serial directly with no separator, so the base URL must end where
                // the serial belongs. An empty list throws here as well.
                baseUrl + data.first().serialNumber.trim()
            }
            else -> ""
        }

}

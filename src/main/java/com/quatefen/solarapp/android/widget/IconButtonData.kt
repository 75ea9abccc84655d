/*
 * Describes one icon button as drawable and string resource ids plus a state and a type. The
 * companion factories fix the icon, text and type for each of the five button kinds and leave only
 * the state to the caller, and IconButtonView.setData applies the result.
 */
package com.quatefen.solarapp.android.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatefen.solarapp.android.R
import java.io.Serializable

/**
 * Implements Serializable, so an instance can go through Java serialization; icon and text hold
 * resource ids, not loaded resources.
 */
data class IconButtonData(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val state: IconButtonState,
    val type: IconButtonType,
) : Serializable {

    companion object {

        fun smartWarrantyButton(state: IconButtonState): IconButtonData {
            return IconButtonData(
                icon = R.drawable.ic_smart_warranty,
                text = R.string.smart_warranty,
                state = state,
                type = IconButtonType.SmartWarranty
            )
        }

        fun extendWarrantyButton(state: IconButtonState): IconButtonData {
            return IconButtonData(
                icon = R.drawable.ic_extend_warranty,
                text = R.string.extend_warranty,
                state = state,
                type = IconButtonType.ExtendWarranty
            )
        }

        /**
         * This button's type is BatteryCode, which does not follow the factory's name.
         */
        fun unlockBatteryButton(state: IconButtonState): IconButtonData {
            return IconButtonData(
                icon = R.drawable.ic_unlock_battery,
                text = R.string.unlock_battery,
                state = state,
                type = IconButtonType.BatteryCode
            )
        }

        /**
         * The label reuses the menu_pro_service string.
         */
        fun serviceButton(state: IconButtonState): IconButtonData {
            return IconButtonData(
                icon = R.drawable.ic_service,
                text = R.string.menu_pro_service,
                state = state,
                type = IconButtonType.Service
            )
        }

        fun eventsButton(state: IconButtonState): IconButtonData {
            return IconButtonData(
                icon = R.drawable.ic_alert,
                text = R.string.events,
                state = state,
                type = IconButtonType.Events
            )
        }
    }
}

/*
 * Gives a display string for an IconButtonType. Three types get resource strings, and any other
 * type falls back to its name.
 */
package app.core.extension

import android.content.Context
import app.core.R
import app.core.widget.IconButtonType

fun IconButtonType.getTranslation(context: Context): String {
    return when (this){
        IconButtonType.SmartWarranty -> context.getString(R.string.order_smart_warranty)
        IconButtonType.RedeemPlenticionsCardCodes -> context.getString(R.string.order_battery_code)
        IconButtonType.AddPlenticionsCardCodes -> context.getString(R.string.plenticoin_submit)
        else ->name
    }
}

/*
 * Describes one tile for IconButtonView, or a group of tiles, as serializable data built mostly
 * through the companion factories. Each factory fixes the type, labels and width for one action
 * and takes only the state, which IconButtonView applies through setState. The width decides the
 * layout: WidthRatio3x tiles show title, subtitle and description, while other widths show an icon
 * and a short text. Resource ids are stored rather than resolved strings or drawables, so an
 * instance holds no Context.
 */
package com.quatefen.solarapp.android.widget.icon_button

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.core.R
import app.core.widget.IconButtonType
import app.core.widget.IconButtonType.AddPlenticionsCardCodes
import app.core.widget.IconButtonType.Group
import app.core.widget.IconButtonType.LoadUnlockCodes
import app.core.widget.IconButtonType.OpenShop
import app.core.widget.IconButtonType.RedeemPlenticionsCardCodes
import app.core.widget.IconButtonType.SearchDevice
import app.core.widget.IconButtonType.SetupWizard
import app.core.widget.IconButtonType.SmartWarranty
import app.core.widget.IconButtonType.UnlockCode
import com.quatefen.solarapp.android.widget.icon_button.IconButtonWidthRatio.WidthRatio1x
import com.quatefen.solarapp.android.widget.icon_button.IconButtonWidthRatio.WidthRatio3x
import java.io.Serializable

/**
 * Only type is required; IconButtonView skips a null icon, text, description or state and keeps
 * what it showed before, sets subtitle even when null, and treats a null hasWifiIcon as false.
 */
data class IconButtonData(
  @DrawableRes val icon: Int? = null,
  @StringRes val text: Int? = null,
  val subtitle: String? = null,
  @StringRes val description: Int? = null,
  val state: IconButtonState? = null,
  val type: IconButtonType,
  val width: IconButtonWidthRatio? = WidthRatio1x,
  val buttons: List<IconButtonData>? = null,
  val hasWifiIcon: Boolean? = false): Serializable {
  /**
   * Wide factories pass a title and description but no icon, while the compact ones pass an icon
   * and text and keep the default WidthRatio1x.
   */
  companion object {
    // Create a group of buttons, having type Group
    fun group(group: List<IconButtonData>) = IconButtonData(
      type = Group,
      width = WidthRatio3x,
      buttons = group)

    /**
     * Among the factories, hasWifiIcon is true only here and in the two plenticoin code buttons
     * below.
     */
    fun loadUnlockCodes(state: IconButtonState) = IconButtonData(
        text = R.string.home_pro_load_unlock_codes_title,
        description = R.string.home_pro_load_unlock_codes_description,
        state = state,
        type = LoadUnlockCodes,
        width = WidthRatio3x,
        hasWifiIcon = true)

    fun plenticoinsButton(state: IconButtonState) = IconButtonData(
        text = R.string.home_pro_plenticoins_title,
        description = R.string.home_pro_plenticoins_description,
        state = state,
        type = AddPlenticionsCardCodes,
        width = WidthRatio3x,
        hasWifiIcon = true)

    fun redeemPlenticionsCardCodesButton(state: IconButtonState) = IconButtonData(
        text = R.string.home_pro_redeem_plenticoin_title,
        description = R.string.home_pro_redeem_plenticoin_description,
        state = state,
        type = RedeemPlenticionsCardCodes,
        width = WidthRatio3x,
        hasWifiIcon = true)

    fun searchDeviceButton(state: IconButtonState) = IconButtonData(
        icon = R.drawable.ic_search_device,
        text = R.string.search_device,
        state = state,
        type = SearchDevice)

    fun setupWizardButton(state: IconButtonState) = IconButtonData(
        text = R.string.home_pro_redeem_setup_wizard_title,
        description = R.string.home_pro_redeem_setup_wizard_description,
        state = state,
        type = SetupWizard,
        width = WidthRatio3x)

    fun shopButton(state: IconButtonState) = IconButtonData(
        icon = R.drawable.ic_shopping_cart,
        text = R.string.open_shop,
        state = state,
        type = OpenShop)

    /**
     * The icon comes from the app module's R, while the string comes from app.core.R like the
     * other factories.
     */
    fun smartWarrantyButton(state: IconButtonState) = IconButtonData(
        icon = com.quatefen.solarapp.android.R.drawable.ic_smart_warranty,
        text = R.string.smart_warranty,
        state = state,
        type = SmartWarranty)

    fun unlockCodeButton(state: IconButtonState) = IconButtonData(
        icon = R.drawable.ic_qr_code_scanner,
        text = R.string.unlock_code,
        state = state,
        type = UnlockCode)
  }
}

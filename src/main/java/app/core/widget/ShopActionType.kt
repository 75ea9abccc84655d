package app.core.widget

/**
 * The shop pages the app links to (see ShopActionToUrlResolver).
 */
enum class ShopActionType {
    OpenShop,
    Device,
    AddSmartWarranty,
    SmartWarranty,
    RedeemPlenticionsCardCodes,
    AddPlenticionsCardCodes,
}

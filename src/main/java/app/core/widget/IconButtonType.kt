package app.core.widget

/**
 * The actions an icon button stands for.
 */
enum class IconButtonType {
    SmartWarranty,
    RedeemPlenticionsCardCodes,
    AddPlenticionsCardCodes,
    Group,
    LoadUnlockCodes,
    OpenShop,
    SearchDevice,
    SetupWizard,
    UnlockCode,
    Events,
    Service,
}

/*
 * Hands out a fixed Play Store listing link as a plain string.
 */
package crossplatform.upgraderequired

class UpgradeRequiredUrlProvider {

    fun getPlayStoreUrl(): String {
        return "https://play.google.com/store/apps/details?id=com.quatefen.solarapp.android"
    }
}

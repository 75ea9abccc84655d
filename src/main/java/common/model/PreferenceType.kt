/*
 * Four constants naming kinds of preference; nothing here stores or reads their values.
 */
package common.model

enum class PreferenceType {
    ApiLevel,
    FeatureFlag,
    UpgradeRequired,
    LastSyncUnlockCodesForUserId,
}

/*
 * Names known feature flags, each paired with an upper-case string value, such as PLENTICOINS for
 * Plenticoins.
 */
package common.model.featureflag

enum class FeatureFlagName(val value: String) {
    Plenticoins("PLENTICOINS"),
    Pro("PRO"),
    Feature1("FEATURE_1"),
    Feature2("FEATURE_2"),
    Feature3("FEATURE_3"),
    Feature4("FEATURE_4"),
    Feature5("FEATURE_5"),
    Feature6("FEATURE_6"),
    Feature7("FEATURE_7")
}

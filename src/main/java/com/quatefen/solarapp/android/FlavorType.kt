package com.quatefen.solarapp.android

/**
 * The build environment the app talks to: production, or the stage servers with sandbox shop
 * links.
 */
enum class FlavorType(val value: String) {
    PROD("prod"),
    STAGE("stage"),
}

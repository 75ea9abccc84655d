/*
 * Lists the two app editions, Standard and Pro.
 */
package com.quatefen.solarapp.android

enum class AppVersion {
    Standard,
    Pro
}

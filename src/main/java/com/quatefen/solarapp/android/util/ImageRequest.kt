/*
 * Each image kind has distinct pick and crop codes and a square-crop flag; the lookups return null
 * for an unmatched code.
 */
package com.quatefen.solarapp.android.util

enum class ImageRequest(
    val pickRequest: Int,
    val cropRequest: Int,
    val square: Boolean
) {

    LogoRequest(1, 2, true),
    BannerRequest(3, 4, false);

    companion object {
        fun getByPick(pickRequest: Int) =
            values().find { it.pickRequest == pickRequest }

        fun getByCrop(cropRequest: Int) =
            values().find { it.cropRequest == cropRequest }
    }
}

/*
 * The two list modes: inverters scanned by camera, or chosen from a supplied list.
 */
package com.quatefen.solarapp.android.widget

enum class InvertersListType {
    Qr,
    Prefilled
}

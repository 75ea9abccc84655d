/*
 * Lists the two inverters list kinds, Qr and Prefilled.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list

enum class InvertersListType {
    Qr,
    Prefilled
}

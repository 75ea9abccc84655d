/*
 * One rule row from sn_data.json; every field stays a string.
 */
package com.quatefen.solarapp.android.util

data class SnResolverData (
    val name: String,
    val powerId: String,
    val generation: String,
    val baugrose: String,
    val snLength: String
)

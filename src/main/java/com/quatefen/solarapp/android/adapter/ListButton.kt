/*
 * Serializable button label with a flag that marks it bold.
 */
package com.quatefen.solarapp.android.adapter

import java.io.Serializable

data class ListButton(
    val text: String,
    val isBold: Boolean,
) : Serializable

/*
 * Serializable holder of a page title and its template-wrapped HTML body.
 */
package com.quatefen.solarapp.android.network.repository

import java.io.Serializable

data class FormattedStaticPage(
    val title: String,
    val htmlContent: String
) : Serializable

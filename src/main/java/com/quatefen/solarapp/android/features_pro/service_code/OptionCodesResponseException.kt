/*
 * Carries a required message and exposes it as a non-null String.
 */
package com.quatefen.solarapp.android.features_pro.service_code

class OptionCodesResponseException(override val message: String) : Exception(message)

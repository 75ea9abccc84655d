/*
 * Signals an option-codes failure that has no message or cause.
 */
package com.quatefen.solarapp.android.features_pro.service_code

class OptionCodesException : Exception()

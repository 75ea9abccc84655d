/*
 * Pairs distinct parsed serials with the raw values of barcodes that failed parsing.
 */
package com.quatefen.solarapp.android.features_pro.inverters_list

data class InvertersScanResult(val serials: List<String>, val failedSerials: List<String>)

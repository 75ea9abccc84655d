/*
 * Passes a Device from ServiceCodeFragment's argument Bundle to ServiceCodeViewModel's
 * SavedStateHandle. The key is private, so these two helpers must be used together.
 */
package com.quatefen.solarapp.android.features_pro.service_code.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeFragment
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeViewModel
import com.quatefen.solarapp.data.local.device.Device

/**
 * bundleOf accepts a null device, but any non-null Device must be a type a Bundle can hold.
 */
fun ServiceCodeFragment.buildArguments(device: Device?): Bundle {
    return bundleOf(ARG_DEVICE to device)
}

/**
 * Yields null when the device was null or never stored.
 */
fun ServiceCodeViewModel.fromSavedStateHandle(
    savedStateHandle: SavedStateHandle
): Device? = savedStateHandle.get(ARG_DEVICE)

private const val ARG_DEVICE = "arg_device"

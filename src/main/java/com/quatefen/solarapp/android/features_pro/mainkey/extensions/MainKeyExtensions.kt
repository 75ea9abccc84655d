/*
 * Moves a Device from MainKeyFragment's argument Bundle to MainKeyViewModel's SavedStateHandle
 * under one private key. Both sides must go through these helpers so that they use the same key.
 */
package com.quatefen.solarapp.android.features_pro.mainkey.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.quatefen.solarapp.android.features_pro.mainkey.MainKeyFragment
import com.quatefen.solarapp.android.features_pro.mainkey.MainKeyViewModel
import com.quatefen.solarapp.data.local.device.Device

fun MainKeyFragment.buildArguments(device: Device?): Bundle {
    return bundleOf(ARG_DEVICE to device)
}

/**
 * Reads back what buildArguments stored. It returns null when no device was passed or the key is
 * absent.
 */
fun MainKeyViewModel.fromSavedStateHandle(
    savedStateHandle: SavedStateHandle
): Device? = savedStateHandle.get(ARG_DEVICE)

private const val ARG_DEVICE = "arg_device"

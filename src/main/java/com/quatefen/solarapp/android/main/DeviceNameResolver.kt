/*
 * Names the device as its manufacturer and model joined by a hyphen.
 */
package com.quatefen.solarapp.android.main

import android.os.Build
import app.core.ksem.DeviceNameResolverInterface

class DeviceNameResolver: DeviceNameResolverInterface {

    override fun getName(): String {
        return Build.MANUFACTURER + "-" + Build.MODEL
    }
}

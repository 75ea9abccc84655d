/*
 * Holds one device's identity, setup state and optional main key, and lets Android pass it between
 * components in a Parcel. writeToParcel writes the eight fields in declared order, and the Parcel
 * constructor reads them back in that same order, so both must change together. CREATOR is the
 * hook the framework calls to rebuild single instances or arrays.
 */
package com.quatefen.solarapp.data.local.device

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val name: String,
    val description: String? = null,
    val articleNumber: String,
    val serialNumber: String,
    val address: String,
    val isSetupCompleted: Boolean,
    var mainKey: String? = null,
    var isConnectable: Boolean
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. A null description or mainKey
     * comes back as null; any other null string becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(articleNumber)
        parcel.writeString(serialNumber)
        parcel.writeString(address)
        // A boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte(if (isSetupCompleted) 1 else 0)
        parcel.writeString(mainKey)
        parcel.writeByte(if (isConnectable) 1 else 0)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks for a static field named CREATOR to unparcel a Device, so
     * this name must stay.
     */
    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}

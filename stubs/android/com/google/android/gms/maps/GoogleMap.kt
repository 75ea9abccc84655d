// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps, not served by
// Maven): keeps the markers, the camera and the click listener in memory; draws no map.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    val markers = mutableListOf<MarkerOptions>()

    var camera: CameraUpdate? = null
        private set

    var mapClickListener: OnMapClickListener? = null
        private set

    fun clear() = markers.clear()

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }
}

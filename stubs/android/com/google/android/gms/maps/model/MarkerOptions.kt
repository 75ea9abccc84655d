// Stand-in for Google Maps' MarkerOptions (com.google.android.gms:play-services-maps, not served by
// Maven): only the marker's position.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
}

// Stand-in for Google Places' Place (com.google.android.libraries.places:places, not served by
// Maven): only its coordinates.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val latLng: LatLng?) {
    enum class Field { LAT_LNG }

    override fun toString(): String = "Place{latLng=$latLng}"
}

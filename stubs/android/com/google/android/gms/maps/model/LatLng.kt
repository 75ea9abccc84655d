// Stand-in for Google Maps' LatLng (com.google.android.gms:play-services-maps, not served by Maven).
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

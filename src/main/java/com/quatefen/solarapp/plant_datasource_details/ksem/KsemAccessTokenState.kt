/*
 * Three singleton token states; being sealed, a when over them can be exhaustive.
 */
package com.quatefen.solarapp.plant_datasource_details.ksem

sealed class KsemAccessTokenState {
    object Authenticated : KsemAccessTokenState()
    object Unauthenticated : KsemAccessTokenState()
    object NoToken : KsemAccessTokenState()
}

/*
 * Hilt module that tells the singleton component how to build a Geocoder from the application
 * context.
 */
package com.quatefen.solarapp.plant_create_or_edit.di

import android.content.Context
import android.location.Geocoder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class LocationModule {

    /**
     * There is no scope annotation, so every injection creates a new Geocoder.
     */
    @Provides
    fun providesGeocoder(@ApplicationContext appContext: Context): Geocoder =
        Geocoder(appContext)
}

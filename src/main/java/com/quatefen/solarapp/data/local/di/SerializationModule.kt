/*
 * Supplies a default Gson to the graph; RemoteAccessTypeConverters uses it to store nested
 * entities as JSON text.
 */
package com.quatefen.solarapp.data.local.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object SerializationModule {
    @Provides
    @Reusable
    fun provideGson(): Gson {
        return Gson()
    }
}

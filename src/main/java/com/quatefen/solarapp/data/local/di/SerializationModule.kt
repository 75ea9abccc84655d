package com.quatefen.solarapp.data.local.di

import com.google.gson.Gson
import dagger.Reusable

internal object SerializationModule {
    /**
     * Gson instances are stateless for plain use, so a reused instance is enough.
     */
    @Reusable
    fun provideGson(): Gson {
        return Gson()
    }
}

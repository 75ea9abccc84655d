/*
 * Tells Hilt how to build the app-wide PlantDatabase and hand out its RemoteAccessDao. The
 * database is built once per singleton component from the application context. The DAO provider
 * takes that same database instance, so every DAO reads and writes one shared database.
 */
package com.quatefen.solarapp.data.local.di

import android.content.Context
import androidx.room.Room
import com.quatefen.solarapp.data.local.PlantDatabase
import com.quatefen.solarapp.data.local.remoteAccess.converters.RemoteAccessTypeConverters
import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object DatabaseModule {
    @Provides
    @Singleton
    fun providePlantDatabase(
        @ApplicationContext appContext: Context,
        remoteAccessTypeConverters: RemoteAccessTypeConverters,
    ): PlantDatabase {
        // RemoteAccessTypeConverters is a provided converter, so its injected instance must be
        // registered here; Room fails at runtime if it needs a provided converter that was never
        // added.
        return Room.databaseBuilder(
            appContext,
            PlantDatabase::class.java,
            PlantDatabase.DATABASE_NAME,
        ).addTypeConverter(remoteAccessTypeConverters)
            .build()
    }

    @Provides
    @Reusable
    fun provideRemoteAccessDao(
        database: PlantDatabase,
    ): RemoteAccessDao {
        return database.remoteAccessDao()
    }
}

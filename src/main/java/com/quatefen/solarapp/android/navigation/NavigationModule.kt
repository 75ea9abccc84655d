/*
 * Hilt module installed in the fragment component that binds PlantNotificationsNavigator to
 * PlantNotificationsNavigatorImpl. Each fragment that injects the interface therefore gets an
 * implementation built around that fragment.
 */
package com.quatefen.solarapp.android.navigation

import com.quatefen.solarapp.plant_notifications.navigation.PlantNotificationsNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class NavigationModule {

    @Binds
    abstract fun providePlantNotificationsNavigator(impl: PlantNotificationsNavigatorImpl): PlantNotificationsNavigator
}

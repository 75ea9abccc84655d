package com.quatefen.solarapp.android.navigation

import com.quatefen.solarapp.plant_notifications.navigation.PlantNotificationsNavigator
import dagger.Binds
import dagger.Module

@Module
abstract class NavigationModule {

    /**
     * Lets Dagger supply PlantNotificationsNavigatorImpl wherever PlantNotificationsNavigator is
     * injected.
     */
    @Binds
    abstract fun providePlantNotificationsNavigator(impl: PlantNotificationsNavigatorImpl): PlantNotificationsNavigator
}

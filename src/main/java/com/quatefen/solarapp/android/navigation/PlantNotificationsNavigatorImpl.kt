/*
 * Opens the plant notification details screen from the injected fragment and hands its boolean
 * result back to the caller. The result listener is registered on the parent FragmentManager
 * before navigating, so a result the details screen posts under the shared key reaches onResult.
 */
package com.quatefen.solarapp.android.navigation

import androidx.fragment.app.Fragment
import app.core.extension.navigateWithSlideInAnimation
import com.quatefen.solarapp.plant_notification_details.PlantNotificationDetailsFragment
import com.quatefen.solarapp.plant_notifications.navigation.PlantNotificationsNavigator
import common.model.notifications.PlantNotification
import javax.inject.Inject

class PlantNotificationsNavigatorImpl @Inject constructor(
    private val fragment: Fragment
) : PlantNotificationsNavigator {

    override fun goToPlantNotificationDetails(
        notification: PlantNotification?,
        onResult: (Boolean) -> Unit
    ) {
        fragment.parentFragmentManager.apply {

            // Results are matched by this key, the fully qualified name of ResultContract.
            val resultKey = PlantNotificationDetailsFragment.ResultContract::class.java.name
            // Bound to the fragment's lifecycle; registering again under the same key replaces the
            // earlier listener, so only the latest onResult is called.
            setFragmentResultListener(resultKey, fragment) { _, result ->
                onResult(
                    PlantNotificationDetailsFragment.ResultContract.fromBundle(result)
                )
            }

            navigateWithSlideInAnimation(
                PlantNotificationDetailsFragment.newInstance(notification)
            )
        }
    }
}

/*
 * Shows the normal home screen. When the view is created it sets the toolbar title to the current
 * date and time and checks the home menu item. It asks for the notification permission only after
 * Firebase Cloud Messaging consent. loadBottomCards feeds history and weather flows into
 * cardsAdapter once, guarded by the bottomListLoaded flag.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentTemplateIdType
import app.core.extension.FlowObserver
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DateTimeFormatter
import app.core.util.StringResource
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.home.model.HomeType
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import org.joda.time.DateTime

@AndroidEntryPoint(AbstractHomeFragment::class)
class HomeFragment : Hilt_HomeFragment() {

    override val homeViewModel by viewModels<HomeViewModel>()
    override val homeType: HomeType = HomeType.NORMAL

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    @Inject
    lateinit var consentServiceManager: ConsentServiceManager

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the fragment is started. The callback is empty, so a grant or denial triggers
     * nothing here.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    private fun askNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older devices nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // Notifications can already be posted.
            } else if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                // No rationale UI; the permission is not requested here.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
        }
    }

    private fun setupToolbar() {
        // The date and time are read once per view creation, so the title is not refreshed while
        // the view stays open.
        val title = StringResource.Text(DateTimeFormatter.getFormattedDateTime(DateTime.now()))
        toolbarViewModel.setToolbarState(ToolbarStateTitle.Plant, title, true)
    }

    override fun loadBottomCards() {
        // This guard stops repeated calls from attaching duplicate collectors to the same flows.
        if (!bottomListLoaded) {
            FlowObserver(viewLifecycleOwner, homeViewModel.historyData.onEach {
                cardsAdapter.setHistoryData(it)
                // The state-of-charge card is set to null both when no history has arrived and
                // when the history reports no state of charge.
                if (it !== null && it.isSocAvailable) {
                    cardsAdapter.setSocData(it.stateOfCharge)
                } else {
                    cardsAdapter.setSocData(null)
                }
            })

            FlowObserver(viewLifecycleOwner, weatherViewModel.weatherData.onEach {
                cardsAdapter.setWeatherData(it)
            })
            bottomListLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //TOOLBAR
        setupToolbar()
        (activity as ToolbarActivity).setMenuItemChecked(R.id.home)

        // Firebase
        if (!consentServiceManager.hasConsented(ConsentTemplateIdType.FIREBASE_CLOUD_MESSAGING)) {
            // Without consent the method returns early, so the permission prompt is skipped.
            return
        }
        askNotificationPermission()
    }
}

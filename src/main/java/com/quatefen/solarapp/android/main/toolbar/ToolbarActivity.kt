/*
 * An abstract host activity that inflates the main layout, injects its dependencies, builds four
 * view models through hand-written factories, and wires the toolbar, navigation drawer, bottom
 * navigation and Wi-Fi notice to them. In onCreate, injection has to come before the view models
 * are built, because the PortalAccountViewModel factory reads injected fields. The setup methods
 * then register view listeners and FlowObserver collectors that push view-model state into binding
 * views. The navigation helpers swap fragments in binding.container and keep the checked
 * bottom-menu item in step. Lifecycle overrides register the network receiver from start to stop,
 * and subscribe to logout events from resume to pause.
 */
package com.quatefen.solarapp.android.main.toolbar

import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppSettings
import app.core.AppVersion
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getFragmentName
import app.core.extension.hideKeyboard
import app.core.extension.onDrawerClosed
import app.core.extension.onDrawerClosedOnce
import app.core.extension.visibleIf
import app.core.helper.BaseAVM
import app.core.helper.BaseActivity
import app.core.helper.CustomVM
import app.core.notice.NetworkStateBroadcastReceiver
import app.core.notice.NoticeWifiViewModel
import app.core.plant.PlantsState
import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarAction
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ActivityMainBinding
import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.PlantSettingsFragment
import com.quatefen.solarapp.android.features.settings.SettingsFragment
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountViewModel
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService
import com.quatefen.solarapp.android.features_pro.settings.SettingsProFragment
import com.quatefen.solarapp.android.main.AbstractMainActivity
import com.quatefen.solarapp.android.main.PlenticoinsViewModel
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.util.bottomNavigationHidden
import com.quatefen.solarapp.android.util.noticeIsSetupWizard
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.navigation_drawer.model.PlantItemMapper
import com.quatefen.solarapp.navigation_drawer.plants_list.LoadedPlantsState
import com.quatefen.solarapp.plant_create_or_edit.PlantCreateOrEditFragment
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction
import com.quatefen.solarapp.setup_wizard.SetupWizardFragment
import com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartFragment
import com.obbelia.view.model.UpgradeRequiredViewModel
import common.model.Plant
import common.model.PlantPermissionResolver
import common.model.plenticoins.Plenticoins
import common.repository.FeatureFlagRepository
import common.repository.UserRepository
import common.restApi.RestHttpClient
import common.user.QuatefenSession
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import logger.Logger
import kotlin.LazyThreadSafetyMode

/**
 * A null layoutId reaches BaseActivity as 0; onCreate sets the content view from binding.root
 * either way.
 */
abstract class ToolbarActivity(
    @LayoutRes private val layoutId: Int? = null
): BaseActivity(layoutId ?: 0) {

    /**
     * Per activity, as the receiver it stands for: an activity started before the previous one
     * stops registers its own. It holds the result of registerReceiver and is only used as a
     * "registered" flag.
     */
    private var networkStateBroadcastReceiverIntent: Intent? = null

    @Suppress("PropertyName")
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var featureFlagRepository: FeatureFlagRepository
    /**
     * True when the last query passed to loadPlants was non-empty; the search collector reads it
     * to decide whether an empty query should reload.
     */
    private var hasPreviousQuery = false
    @Inject lateinit var quatefenSession: QuatefenSession
    /**
     * Subscription to the application's logoutChannel, made in onResume and disposed in onPause,
     * so logout navigation only fires while this activity is resumed.
     */
    private var logoutDisposable: Disposable? = null
    @Inject lateinit var networkStateBroadcastReceiver: NetworkStateBroadcastReceiver
    @Inject lateinit var plantPermissionResolver: PlantPermissionResolver
    /**
     * Assigned in onCreate; selectedPlant reads it, so reading selectedPlant before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var plantsViewModel: PlantsViewModel
    lateinit var plenticoinsViewModel: PlenticoinsViewModel
    lateinit var portalAccountViewModel: PortalAccountViewModel
    @Inject lateinit var restHttpClient: RestHttpClient
    @Inject lateinit var ssoAuthorizationService: SsoAuthorizationService
    private lateinit var toolbarViewModel: ToolbarViewModel
    @Inject lateinit var userRepository: UserRepository
    /**
     * Most recent Wi-Fi dialog, kept so that showMessageWifi can dismiss it before showing a new
     * one.
     */
    private var wifiNotificationAlertDialog: AlertDialog? = null

    /**
     * Created on first access with no synchronization (NONE), so it must only be touched from the
     * main thread.
     */
    protected val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    protected val upgradeRequiredViewModel: UpgradeRequiredViewModel by viewModels()
    private val noticeWifiViewModel: NoticeWifiViewModel by viewModels()
    val selectedPlant: Plant?
        get() = plantsViewModel.selectedPlant
    abstract val appVersion: AppVersion

    /**
     * Pops one back-stack entry, but only when the last fragment in the manager's list is the
     * profile fragment; otherwise it does nothing, so drawer handlers can call it unconditionally.
     */
    internal fun closeProfile() {
        with (supportFragmentManager) {
            val fragment = fragments.lastOrNull()

            if (fragment !is PortalAccountFragment) {
                return
            }

            popBackStack()
        }
    }

    private fun navigateToLogin(loginType: LoginType) {
        startActivity(AbstractLoginActivity.newInstance(this, appVersion, loginType))
    }

    /**
     * Pops the top entry, then puts PlantSettingsFragment in the container without a back-stack
     * entry so it becomes the base. The create form replaces it on the back stack, so Back from
     * the form returns to plant settings. All three operations are queued and run in order.
     */
    internal fun navigateToPlantCreate() {
        with (supportFragmentManager) {
            popBackStack()

            beginTransaction().apply {
                setReorderingAllowed(true)
                replace(R.id.container, PlantSettingsFragment())
            }.commit()

            beginTransaction().apply {
                setReorderingAllowed(true)
                val fragment = PlantCreateOrEditFragment.newInstance(PlantCreateOrEditAction.Create)
                replace(R.id.container, fragment)
                addToBackStack(fragment.getFragmentName())
            }.commit()
        }
        // Plant settings now lies under the form, so the settings tab is checked; the safe call
        // skips this if the menu has no such item.
        binding.bottomView.menu.findItem(R.id.settings)?.isChecked = true
    }

    private fun navigateToProfile() {
        addFragment(PortalAccountFragment())
        closeNavigationDrawer()
    }

    internal fun navigateToSettings() {
        // The when is used as an expression without else, so it must cover every AppVersion value;
        // a new version needs its own branch here.
        addFragment(when (appVersion) {
            AppVersion.Standard -> SettingsFragment()
            AppVersion.Pro -> SettingsProFragment()
        })
    }

    private fun navigateToSetupWizard() {
        // Below API 23 this does nothing, and no wizard is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            addFragment(SetupWizardFragment.newInstance())
        }
    }

    private fun openNavigationDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * The final false makes the callback non-recursive: it only sees fragments of
     * supportFragmentManager, not their child fragments.
     */
    private fun setupBottomNavigationVisibility() {
        with (binding.bottomView) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                        super.onFragmentResumed(fm, fragment)
                        // On every resumed fragment, the bottom bar is shown unless that
                        // fragment's class is listed in bottomNavigationHidden.
                        visibleIf {
                            !bottomNavigationHidden.contains(fragment::class)
                        }
                        noticeWifiViewModel.updateIsSetupWizard(
                            noticeIsSetupWizard.contains(fragment::class)
                        )
                        // Every fragment that is not the restart screen returns here; this
                        // callback only hides the toolbar menu and never shows it again.
                        fragment as? AllowForDeviceRestartFragment ?: return
                        binding.toolbar.hideMenu()
                    }
                }, false)
        }
    }

    private fun setupNavigationDrawer() {
        with (binding) {
            // Closing the drawer hides the keyboard that typing in the plant search may have
            // opened.
            drawerLayout.onDrawerClosed {
                root.hideKeyboard()
            }

            navigationDrawer.setAppVersion(appVersion)
                .onAppVersionSwitch {
                    // Stores the result of change() and closes the profile, then starts the main
                    // activity for the newly stored version.
                    appSettings.appVersion = appSettings.appVersion.change()
                    closeProfile()
                    switchToVersion(appSettings.appVersion)
                }
                .onAppSettingsClicked {
                    // The one-shot listener is registered before the drawer is told to close, so
                    // settings open only once the drawer has finished closing.
                    drawerLayout.onDrawerClosedOnce {
                        navigateToSettings()
                    }
                    closeProfile()
                    closeNavigationDrawer()
                }
                .onEditUserClicked {
                    navigateToProfile()
                }
                .onAddPlantClicked {
                    // Same ordering as for settings: plant creation is deferred until the drawer
                    // has closed.
                    drawerLayout.onDrawerClosedOnce {
                        navigateToPlantCreate()
                    }
                    closeProfile()
                    closeNavigationDrawer()
                }

            with (navigationDrawer.plantsListView) {
                onLoadMorePlants { query ->
                    plantsViewModel.loadMorePlants(query)
                }
                // The drawer image is updated at once, and the selectedPlantState observer updates
                // it again when the view model emits.
                onPlantItemSelected { item ->
                    closeNavigationDrawer()
                    plantsViewModel.onPlantSelected(item.plant)
                    navigationDrawer.updatePlantImage(item.plant)
                }

                with (searchInput) {
                    // Debounce lets a query through only after it has stayed unchanged for 300 ms,
                    // so each keystroke does not trigger a load.
                    FlowObserver(this@ToolbarActivity, searchInput
                        .debounce(300L)
                        .onEach { query ->
                            // An empty query only reloads when it clears a previous search
                            if (query.isEmpty() && !hasPreviousQuery) {
                                return@onEach
                            }
                            // Example: "sol" loads and sets the flag to true; clearing to ""
                            // reloads all plants and resets the flag; a second "" is then skipped.
                            hasPreviousQuery = query.isNotEmpty()
                            plantsViewModel.loadPlants(query)
                        })
                }
            }

            // This is the starting state: until isProUserState emits, the switch is enabled only
            // if the pro demo setting allows it.
            this@ToolbarActivity.setupVersionSwitch(false)

        }
    }

    private fun setupObservers() {
        FlowObserver(this, plantsViewModel.loadedPlants.onEach { state ->
            updatePlants(state)
        })

        // A null selection is ignored, so the drawer and toolbar keep showing the previous plant.
        FlowObserver(this, plantsViewModel.selectedPlantState.onEach { plant ->
            if (plant == null) return@onEach

            with (binding.navigationDrawer) {
                plantsListView.updateSelectedPlant(plant)
                updatePlantImage(plant)
            }

            toolbarViewModel.updatePlant(plant)
        })

        // Both the plant state and the search state feed the same list view, so it shows whichever
        // emitted last.
        FlowObserver(this, plantsViewModel.plantsState.onEach(::updatePlantState))

        FlowObserver(this, plantsViewModel.searchState.onEach(::updatePlantState))

        // The upgrade flag is read at the moment toolbarState emits; this observer does not redraw
        // when only isUpgradeRequired changes.
        FlowObserver(this, toolbarViewModel.toolbarState.onEach { state ->
            with(binding.toolbar) {
                setToolbarState(state, upgradeRequiredViewModel.isUpgradeRequired.value)
            }
        }.onEach { state ->
            with(binding.toolbar) {
                setToolbarState(state, upgradeRequiredViewModel.isUpgradeRequired.value)
            }
        })

        // Only UiEvent.Data events are handled. If the data cannot be cast to Plenticoins, the
        // failure is logged and the drawer gets null.
        FlowObserver(this, plenticoinsViewModel.plenticoinsState.onEach { event ->
            if (event is UiEvent.Data) {
                binding.navigationDrawer.updatePlenticoins(
                    try {
                        event.data as Plenticoins?
                    } catch (e: Exception) {
                        Logger.e(e)
                        null
                    }
                )
            }
        })

        with (plenticoinsViewModel) {
            // Visibility is recomputed on every emission and also depends on appVersion.
            FlowObserver(this@ToolbarActivity, isPlenticoinsEnabledState.onEach { isPlenticoinsEnabled ->
                updateIsPlenticoinsVisible(isPlenticoinsEnabled)
            })
        }

        // The notice view is shown only when the notice is non-null and isVisible is true; null
        // hides it.
        FlowObserver(this, noticeWifiViewModel.noticeWifiState.onEach { notice ->
            binding.noticeWifiView.setNoticeWifi(notice)
            binding.noticeWifiView.visibleIf { notice?.isVisible == true }
        })

        // Only an emission of true shows the dialog; null and false are ignored. clear() is then
        // called on the view model.
        FlowObserver(this, noticeWifiViewModel.isMessageVisible.onEach { isMessageVisible ->
            if (isMessageVisible == true) {
                showMessageWifi()
                noticeWifiViewModel.clear()
            }
        })

        FlowObserver(this, portalAccountViewModel.isProUserState.onEach { isProUser ->
            setupVersionSwitch(isProUser)
        })
    }

    /**
     * Every toolbar action is forwarded to the view model; Menu additionally opens the drawer.
     */
    private fun setupToolbar() {
        with (binding.toolbar) {
            onToolbarAction {
                toolbarViewModel.onToolbarAction(it)
                if (it is ToolbarAction.Menu) {
                    openNavigationDrawer()
                }
            }
        }
    }

    private fun showMessageWifi() {
        // Dismissing the previous dialog first keeps at most one of these dialogs from this method
        // on screen; any exception while building or showing is logged.
        wifiNotificationAlertDialog?.dismiss()
        try {
            wifiNotificationAlertDialog = AlertDialog.Builder(this)
                .setMessage(app.core.R.string.connected_to_quatefen_device_message)
                .setNegativeButton(app.core.R.string.continue_without_disconnecting) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(app.core.R.string.open_wifi_settings) { dialog, _ ->
                    dialog.dismiss()
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
                .show()

        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
        }
    }

    /**
     * The entry is visible only in the Pro version with the feature enabled. The tap callback,
     * which fetches plenticoins, is set again on every emission.
     */
    private fun updateIsPlenticoinsVisible(isPlenticoinsEnabled: Boolean) {
        binding.navigationDrawer.apply {
            setPlenticoinsIsVisible(appVersion == AppVersion.Pro && isPlenticoinsEnabled)
            setPlenticoinsTouchCallback {
                plenticoinsViewModel.getPlenticoins()
            }
        }
    }

    private fun updatePlantState(plantsState: PlantsState) {
        with (binding.navigationDrawer) {
            plantsListView.updateState(plantsState)
        }
    }

    /**
     * Maps the active plants of the loaded state to list items, passing the current selection so
     * the mapper can mark it.
     */
    private fun updatePlants(state: LoadedPlantsState) {
        with (binding.navigationDrawer) {
            plantsListView.updatePlants(
                PlantItemMapper.fromPagedPlantList(
                    state.activePlants(),
                    selectedPlant
                )
            )
        }
    }

    /**
     * Always adds the fragment into the container and puts it on the back stack.
     */
    fun addFragment(fragment: Fragment) {
        super.addFragment(fragment, binding.container.id, true)
    }

    /**
     * popBackStack with a null name and INCLUSIVE pops every entry, so the fragment becomes the
     * new root. An IllegalStateException from these calls is logged, and the rest of the steps are
     * skipped.
     */
    fun addFragmentToMenu(fragment: Fragment, menuItemId: Int = 0, addToBackStack: Boolean = false) {
        try {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            super.addFragment(fragment, binding.container.id, addToBackStack)
            setMenuItemChecked(menuItemId)
        } catch (e: IllegalStateException) {
            Log.e(this.javaClass.simpleName, e.message.toString())
        }
    }

    fun closeNavigationDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START)
    }

    /**
     * Ids of zero or less, including the default, are ignored; an id missing from the menu is a
     * no-op through the safe call.
     */
    fun setMenuItemChecked(menuItemId: Int = 0) {
        if (menuItemId <= 0) return

        binding.bottomView.menu.findItem(menuItemId)?.isChecked = true
    }

    /**
     * Order matters here: inject, then the four view models, then the setup methods. The setup
     * methods read the lateinit view models, and setupObservers must come after the view models
     * are assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection runs after super.onCreate and setContentView, so nothing before this line may
        // touch an @Inject field. The quatefenSession read below this step relies on the field
        // having been set by this injection.
        (application as App).appComponent.inject(this)

        Logger.d(this.javaClass.simpleName, "sso access token available: ${quatefenSession.accessToken != null}")

        // The factory ignores modelClass and always builds a ToolbarViewModel, so it only works
        // with this get call. ViewModelProvider calls it only when no instance is already stored
        // for this activity.
        val toolbarModel: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                ToolbarViewModel() as U
        }).get(ToolbarViewModel::class.java)
        // Only models that are BaseAVM get their UI events observed; the others skip this step.
        if (toolbarModel is BaseAVM) {
            observeUiEvents(toolbarModel as CustomVM)
        }
        toolbarViewModel = toolbarModel as ToolbarViewModel

        val plantsModel: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                PlantsViewModel(application as App) as U
        }).get(PlantsViewModel::class.java)
        if (plantsModel is BaseAVM) {
            observeUiEvents(plantsModel as CustomVM)
        }
        plantsViewModel = plantsModel as PlantsViewModel

        // This factory captures five injected fields, so it must run after inject.
        val portalAccountModel: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                PortalAccountViewModel(
                    ssoAuthorizationService,
                    quatefenSession,
                    featureFlagRepository,
                    userRepository,
                    appSettings
                ) as U
        }).get(PortalAccountViewModel::class.java)
        if (portalAccountModel is BaseAVM) {
            observeUiEvents(portalAccountModel as CustomVM)
        }
        portalAccountViewModel = portalAccountModel as PortalAccountViewModel

        val plenticoinsModel: ViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U =
                PlenticoinsViewModel(application as App) as U
        }).get(PlenticoinsViewModel::class.java)
        if (plenticoinsModel is BaseAVM) {
            observeUiEvents(plenticoinsModel as CustomVM)
        }
        plenticoinsViewModel = plenticoinsModel as PlenticoinsViewModel

        setupNavigationDrawer()
        setupToolbar()
        setupBottomNavigationVisibility()
        setupObservers()
    }

    override fun onPause() {
        super.onPause()
        // Disposing here stops logout navigation while the activity is not in the foreground;
        // onResume subscribes again.
        logoutDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        // The session is checked on every resume. Without an active session, the user goes
        // straight to login as SessionExpired and no subscription is made.
        if (quatefenSession.hasActiveSession()) {
            logoutDisposable = (application as App)
                .logoutChannel
                .subscribe { loginType ->
                    navigateToLogin(loginType)
                }
        } else {
            navigateToLogin(LoginType.SessionExpired)
        }
    }

    override fun onStart() {
        // Registers only once per start; onStop resets the field, so the next onStart registers
        // again.
        if (networkStateBroadcastReceiverIntent == null) {
            networkStateBroadcastReceiverIntent = registerReceiver(
                networkStateBroadcastReceiver,
                IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            )
        }
        super.onStart()
    }

    override fun onStop() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that is logged, and the field is still reset.
        try {
           unregisterReceiver(networkStateBroadcastReceiver)
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
        }
        networkStateBroadcastReceiverIntent = null

        super.onStop()
    }

    /**
     * The version switch is enabled for pro users, or whenever the pro demo setting is on.
     */
    protected fun setupVersionSwitch(isProUser: Boolean) {
        val areDemoAppVersionSwitchesVisible = isProUser || appSettings.isProDemoEnabled
        binding.navigationDrawer.enableAppVersionSwitch(areDemoAppVersionSwitchesVisible)
    }

    /**
     * Starts a new main activity for the given version; this activity is not finished here.
     */
    protected fun switchToVersion(appVersion: AppVersion) {
        startActivity(AbstractMainActivity.newInstance(this, appVersion, false))
    }

}

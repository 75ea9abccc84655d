/*
 * Serves as the base screen for both main activity variants. It builds a shared MainAVM, fills a
 * bottom navigation bar from the subclass's menu, puts the start or restored fragment in the
 * container and reacts to the view model's streams. onCreate runs in a fixed order: view model,
 * then ResourceResolver (translateMenu needs it), then navigation, fragment and observers, and a
 * user fetch only on a fresh start. The observers cover the upgrade-required flag, the loaded
 * user, news popups, logout and a loading overlay. The companion's newInstance picks MainActivity
 * or MainProActivity by AppVersion.
 */
package com.quatefen.solarapp.android.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.AppVersion
import app.core.extension.FlowObserver
import app.core.extension.visibleIf
import app.core.helper.BaseAVM
import app.core.resource.ResourceResolver
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import com.google.android.material.navigation.NavigationBarView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.extension.app
import com.quatefen.solarapp.android.features.authentication.AuthenticationEvent
import com.quatefen.solarapp.android.features.authentication.login.AbstractLoginActivity
import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.quatefen.solarapp.android.features.news.NewsDetailsDialog
import com.quatefen.solarapp.android.features.news.NewsDialog
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.PlantListFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarActivity
import com.quatefen.solarapp.android.network.model.StaticPage
import com.quatefen.solarapp.android.util.Cache
import com.obbelia.ui.fragment.UpgradeRequiredFragment
import common.model.UserResponse
import java.util.Locale
import kotlinx.coroutines.flow.onEach
import app.core.R as CoreR

abstract class AbstractMainActivity : ToolbarActivity(), MainNavigationListener {

    /**
     * Assigned first thing in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainAVM

    /**
     * Kept so the upgrade-required branch can dismiss whichever news dialog is open. Each showNews
     * call overwrites the matching reference.
     */
    private var newsDetailsDialog: NewsDetailsDialog? = null
    private var newsDialog: NewsDialog? = null

    private lateinit var resourceResolver: ResourceResolver

    abstract val menuResource: Int

    abstract val navigationListener: NavigationBarView.OnItemSelectedListener

    /**
     * Used only when the container has no fragment yet, so a restored fragment wins over it.
     */
    abstract val startFragment: Fragment

    abstract fun onUserLoaded(userResponse: UserResponse)

    /**
     * Reads the extra written by newInstance. It is false for any Intent that lacks it.
     */
    private fun isInitialLoad(): Boolean {
        return intent.getBooleanExtra(INITIAL_LOAD, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A custom factory is needed because MainAVM takes constructor arguments.
        // ViewModelProvider returns the retained instance after a configuration change, so
        // isInitialLoad is read only when the model is first created.
        mainViewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MainAVM(
                        app = app,
                        appVersion = appVersion,
                        isInitialLoad = isInitialLoad(),
                    ) as T
            },
        )[MainAVM::class.java].apply {
            // Only a model that is also a BaseAVM gets its UI events wired up.
            if (this is BaseAVM) observeUiEvents(this)
        }

        resourceResolver = ResourceResolver(this)

        setupBottomNavigation()
        addMainFragment()
        setupObservers()

        // A null bundle means first creation, so recreating the activity does not trigger another
        // user fetch from here.
        if (savedInstanceState == null) {
            getUser(false)
        }
    }

    private fun setupBottomNavigation() {
        binding.bottomView.apply {
            inflateMenu(menuResource)
            translateMenu()
            setOnItemSelectedListener(navigationListener)
            // Reselecting the list tab pops the whole back stack, since a null name with INCLUSIVE
            // pops everything, and then adds a fresh PlantListFragment. Reselecting any other tab
            // does nothing.
            setOnItemReselectedListener {
                if (it.itemId == CoreR.id.list) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    addFragment(PlantListFragment.newInstance(), binding.container.id)
                }
            }
        }
    }

    private fun addMainFragment() {
        // After recreation the FragmentManager has already restored the container's fragment.
        // Reusing it keeps the screen the user was on.
        val fragment = supportFragmentManager.findFragmentById(binding.container.id)

        if (fragment != null) {
            addFragmentToMenu(fragment, binding.container.id)
        } else {
            addFragmentToMenu(startFragment, binding.container.id)
        }
    }

    private fun setupObservers() {

        FlowObserver(
            this@AbstractMainActivity,
            upgradeRequiredViewModel.isUpgradeRequired().onEach { isUpgradeRequired ->
                val isUpgradeFragmentShown = supportFragmentManager.fragments.lastOrNull() is UpgradeRequiredFragment
                // Only two state changes act: required while not shown opens the upgrade screen,
                // and not required while shown restarts. The lastOrNull check stops a repeated
                // true emission from adding a second upgrade fragment.
                when {
                    isUpgradeRequired && !isUpgradeFragmentShown -> {
                        // Dialogs, drawer and toolbar menu are cleared first so nothing stays over
                        // or beside the blocking upgrade screen.
                        newsDetailsDialog?.dismiss()
                        newsDialog?.dismiss()
                        closeNavigationDrawer()
                        binding.toolbar.hideMenuAndTitle()
                        addFragmentToMenu(UpgradeRequiredFragment.newInstance(), 0, false)
                    }

                    !isUpgradeRequired && isUpgradeFragmentShown -> {
                        // The upgrade fragment has replaced the normal UI, so the main activity is
                        // relaunched with initialLoad false, and finishAffinity ends the
                        // activities of this task.
                        startActivity(newInstance(context = this, appVersion = appSettings.appVersion, false))
                        finishAffinity()
                    }
                }
            },
        )

        mainViewModel.apply {
            user.observe(this@AbstractMainActivity) { response ->
                when (response) {
                    is DataResponse.Success -> {
                        // last() needs at least one attached fragment. addMainFragment runs before
                        // the observers are set, so the container normally has one.
                        val fragment = supportFragmentManager.fragments.last()
                        binding.navigationDrawer.apply {
                            updateUser(response.value?.email.toString())
                            response.value?.let {
                                // Pro updates the drawer itself. Standard updates the plant list
                                // view inside it.
                                if (appVersion == AppVersion.Pro) {
                                    updateCanCreatePlant(plantPermissionResolver.canCreate(it))
                                } else {
                                    plantsListView.updateCanCreatePlant(plantPermissionResolver.canCreate(it))
                                }
                            }
                        }
                        // While PortalAccountFragment is on top, the locale sync below is skipped.
                        if (fragment is PortalAccountFragment) return@observe

                        binding.navigationDrawer.updateUser(response.value?.email.toString())
                        // Only the language subtags are compared. For example, default "de-AT"
                        // gives "de" and profile "de-DE" gives "de", so nothing changes. Profile
                        // "fr" would call updateLocale("fr"). A null or empty profile language
                        // leaves the locale alone.
                        val appLocale = Locale.getDefault().toLanguageTag().split("-").first()
                        val profileLocale = response.value?.language?.code?.split("-")?.firstOrNull()
                        if (profileLocale.isNullOrEmpty() || appLocale == profileLocale) return@observe
                        LocaleManager.updateLocale(profileLocale.toString())
                    }

                    is DataResponse.Error -> postError(response.error)

                    else -> {}
                }
            }

            news.observe(this@AbstractMainActivity) { event ->
                event?.getContentIfNotHandled()?.let { newsList ->
                    showNews(newsList)
                }
            }

            FlowObserver(
                this@AbstractMainActivity,
                getAuthenticationEvent().onEach { event ->
                    if (event is AuthenticationEvent.Logout) {
                        // The session is cleared before the login activity is launched with
                        // LoginType.Logout.
                        this@AbstractMainActivity.app.clearSession()
                        startActivity(
                            AbstractLoginActivity.newInstance(
                                context = this@AbstractMainActivity,
                                appVersion = appVersion,
                                type = LoginType.Logout,
                            ),
                        )
                    }
                },
            )

            FlowObserver(
                this@AbstractMainActivity,
                loadingEvent.onEach { event ->
                    binding.mainLoadingView.visibleIf { event.isLoading }
                },
            )
        }
    }

    override fun openTab(index: Int) {
        // The value is used as a menu item id, not as a position in the bar.
        binding.bottomView.selectedItemId = index
    }

    fun getUser(refresh: Boolean) {
        // The refresh flag is passed on as hasSavedState.
        mainViewModel.getUser(hasSavedState = refresh)
    }

    private fun showNews(newsList: List<StaticPage>) {
        // One page opens its details dialog directly, several open the list dialog, and an empty
        // list shows nothing.
        if (newsList.size == 1) {
            val page = newsList.first()
            newsDetailsDialog = NewsDetailsDialog.newInstance(news = page)
            newsDetailsDialog?.show(supportFragmentManager)
        } else if (newsList.size > 1) {
            newsDialog = NewsDialog.newInstance(newsList)
            newsDialog?.show(supportFragmentManager)
        }
    }

    private fun translateMenu() {
        // Titles come from ResourceResolver instead of the menu XML. Any id not listed gets an
        // empty title.
        repeat(binding.bottomView.menu.size()) { i ->
            val item = binding.bottomView.menu[i]
            val menuItem = binding.bottomView.menu[i]
            item.title = when (menuItem.itemId) {
                R.id.home, R.id.home_pro_plant ->
                    resourceResolver.getString(CoreR.string.menu_home)

                R.id.livedata ->
                    resourceResolver.getString(CoreR.string.menu_live_data)

                R.id.history ->
                    resourceResolver.getString(CoreR.string.menu_history)

                R.id.settings ->
                    resourceResolver.getString(CoreR.string.menu_settings)

                R.id.home_pro ->
                    resourceResolver.getString(CoreR.string.menu_pro_home)

                CoreR.id.list ->
                    resourceResolver.getString(CoreR.string.menu_pro_list)

                R.id.service ->
                    resourceResolver.getString(CoreR.string.menu_pro_service)

                R.id.settings ->
                    resourceResolver.getString(CoreR.string.menu_pro_settings)

                // The scanner item still gets a title but is hidden from the bar.
                R.id.scannerPro -> {
                    binding.bottomView.menu[i].setVisible(false)
                    resourceResolver.getString(CoreR.string.menu_scanner)
                }

                R.id.events ->
                    resourceResolver.getString(CoreR.string.events)

                else ->
                    ""
            }
        }
    }

    private fun postError(e: DataError) {
        // The error goes to every attached fragment that implements DataErrorView. If none is
        // attached, it is not shown.
        supportFragmentManager.fragments.forEach {
            if (it is DataErrorView) {
                it.showError(e)
            }
        }
    }

    override fun finish() {
        // The cache is cleared on every finish() call, before the platform finish runs.
        Cache.clear(context = this)
        super.finish()
    }

    companion object {

        private const val INITIAL_LOAD = "initial_load"

        fun newInstance(
            context: Context,
            appVersion: AppVersion,
            initialLoad: Boolean = true,
        ): Intent {
            // The when covers both AppVersion values, so each version maps to its own activity
            // class.
            val cls = when (appVersion) {
                AppVersion.Standard -> MainActivity::class.java
                AppVersion.Pro -> MainProActivity::class.java
            }
            return Intent(context, cls).apply {
                putExtra(INITIAL_LOAD, initialLoad)
                // NEW_TASK with CLEAR_TASK makes the launched activity the root of a fresh task,
                // so Back cannot return to screens opened before it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}

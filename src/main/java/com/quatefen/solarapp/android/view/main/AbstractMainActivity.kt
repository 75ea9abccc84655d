/*
 * Base activity for the main screen. The companion builds the launch Intent: it picks the Standard
 * or Pro subclass and passes a plant list and an initial-load flag as extras. onCreate sets up the
 * bottom navigation, builds a MainAVM from those extras and observes its user, plants and news
 * streams. When the user loads, a non-installer is switched out of Pro; otherwise the subclass
 * hook runs and plants are requested. Errors go to attached DataErrorView fragments, and
 * initialLoadCompleted is set once so that reload() is accepted only afterwards.
 */
package com.quatefen.solarapp.android.view.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.helper.BaseFragment
import app.core.util.DataError
import app.core.util.DataErrorView
import app.core.util.DataResponse
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarActivity
import com.quatefen.solarapp.android.network.model.StaticPage
import com.quatefen.solarapp.android.util.Cache
import com.quatefen.solarapp.android.view.menu.pro.PlantListFragment
import com.quatefen.solarapp.android.view.news.NewsDetailsDialog
import com.quatefen.solarapp.android.view.news.NewsDialog
import com.quatefen.solarapp.android.vm.MainAVM
import common.model.Plant
import common.model.UserResponse
import java.io.Serializable

abstract class AbstractMainActivity : ToolbarActivity(), MainNavigationListener {

    companion object {
        private const val PLANTS = "plants"
        private const val INITIAL_LOAD = "initial_load"
        fun newInstance(
            context: Context,
            appVersion: AppVersion,
            plants: ArrayList<Plant> = ArrayList(),
            initialLoad: Boolean = true
        ): Intent {
            // A `when` expression over the enum must be exhaustive, so a new AppVersion value
            // won't compile until it is mapped to an activity here.
            val c = when (appVersion) {
                AppVersion.Standard -> MainActivity::class.java
                AppVersion.Pro -> MainProActivity::class.java
            }
            val intent = Intent(context, c)
            // The Serializable cast selects that putExtra overload. The `plants` getter reads the
            // list back with a safe cast and falls back to an empty list.
            intent.putExtra(PLANTS, plants as Serializable)
            intent.putExtra(INITIAL_LOAD, initialLoad)
            // NEW_TASK with CLEAR_TASK makes the started activity the root of a fresh task,
            // removing the activities already in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }

    private val TAG: String = MainActivity::class.java.simpleName

    abstract val menuResource: Int
    abstract val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener
    abstract val startFragment: BaseFragment
    protected lateinit var vm: MainAVM

    abstract fun onUserLoaded(user: UserResponse)
    abstract fun onPlantsLoaded(plants: List<Plant>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bottomView.inflateMenu(menuResource)
        binding.bottomView.setOnNavigationItemSelectedListener(navigationListener)
        // Reselecting the list tab resets it: the whole back stack is popped inclusively before a
        // new PlantListFragment goes into the container.
        binding.bottomView.setOnNavigationItemReselectedListener {
            if (it.itemId == R.id.list) {
                hidePlantsIfVisible()
                supportFragmentManager.popBackStackImmediate(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                addFragment(PlantListFragment.newInstance(), binding.container.id)
            }
        }

        // The factory hands the intent extras to MainAVM. The provider reuses an existing instance
        // across configuration changes, so the extras are read only when the view model is first
        // created.
        val viewModel = ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    return MainAVM(
                        getApp(),
                        plants,
                        appVersion,
                        isInitialLoad()
                    ) as U
                }
            }).get(MainAVM::class.java)
        observeUiEvents(viewModel)

        vm = viewModel

        vm.user.observe(this) {
            when (it) {
                is DataResponse.Success -> {
                    // The Pro demo setting counts as installer. A Pro activity for anyone else
                    // switches to Standard and skips both the hook and the plant load.
                    val isInstaller = it.value.isInstaller || appSettings.isProDemoEnabled
                    if (appVersion == AppVersion.Pro && !isInstaller) {
                        switchToVersion(AppVersion.Standard)
                    } else {
                        if (toolbarState?.rightButton == RightToolbarButton.VersionSwitch) {
                            setupVersionSwitch()
                        }
                        onUserLoaded(it.value) // do something from version specific activities
                        vm.loadPlants() // load plants after user is received
                    }
                }
                is DataResponse.Error -> {
                    postError(it.error)
                    // A user error never triggers a plant load, so the flag is set here; otherwise
                    // reload() would stay blocked.
                    if (!initialLoadCompleted) {
                        initialLoadCompleted = true
                    }
                }
            }
        }

        vm.plants.observe(this) {
            // Null values are ignored. The flag is set after both success and error, so one
            // completed attempt is enough to allow reload().
            it ?: return@observe
            when (it) {
                is DataResponse.Success -> {
                    onPlantsLoaded(it.value)
                }
                is DataResponse.Error -> {
                    postError(it.error)
                }
            }
            if (!initialLoadCompleted) {
                initialLoadCompleted = true
            }
        }

        vm.news.observe(this) {
            it ?: return@observe
            // Nothing is shown when contentIfNotHandled returns null.
            showNews(it.contentIfNotHandled ?: return@observe)
        }

        addMainFragment()
    }

    /**
     * After recreation the container may already hold a restored fragment. That fragment is
     * re-registered instead of stacking startFragment on top of it.
     */
    private fun addMainFragment() {
        val fragment = supportFragmentManager.findFragmentById(binding.container.id)
        val id = binding.container.id
        if (fragment != null) {
            addFragmentToMenu(fragment, id)
        } else {
            addFragmentToMenu(startFragment, id)
        }
    }

    override fun openTab(@IdRes id: Int) {
        binding.bottomView.selectedItemId = id
    }

    override fun finish() {
        Cache.clear(this)
        super.finish()
    }

    private val plants: List<Plant>
        get() = intent?.getSerializableExtra(PLANTS) as? List<Plant> ?: emptyList()

    /**
     * Reloading before the first user or plant result is refused and only logged.
     */
    fun reload() {
        if (initialLoadCompleted) {
            vm.reload()
        } else {
            Log.w(TAG, "Initial load not completed, can't do reload.")
        }
    }

    /**
     * Only fragments currently in supportFragmentManager that implement DataErrorView receive the
     * error. With none attached, the error is not shown.
     */
    private fun postError(error: DataError) {
        supportFragmentManager.fragments.forEach {
            if (it is DataErrorView) {
                it.showError(error)
            }
        }
    }

    /**
     * One page opens its detail dialog directly, several open the list dialog, and an empty list
     * shows nothing.
     */
    private fun showNews(news: List<StaticPage>) {
        if (news.size == 1) {
            val dialog = NewsDetailsDialog.newInstance(news.first())
            dialog.show(supportFragmentManager)
        } else if (news.size > 1) {
            val dialog = NewsDialog.newInstance(news)
            dialog.show(supportFragmentManager)
        }
    }

    /**
     * This defaults to false when the extra is absent, whereas newInstance defaults it to true.
     */
    private fun isInitialLoad() = intent.getBooleanExtra(INITIAL_LOAD, false)
}

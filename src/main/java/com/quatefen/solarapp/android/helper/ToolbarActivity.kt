/*
 * Base activity that owns the shared toolbar, the slide-down plant menu with its search filter,
 * and the selected plant for its subclasses. onCreate injects dependencies, inflates the main
 * layout, loads four animations and wires the search box and plant list; subclasses then call
 * setState to configure the toolbar and setPlants once plants arrive. Selection flows from
 * setPlants, updateVisiblePlants or a menu tap into selectPlant, which saves the plant id in
 * appSettings and notifies attached ToolbarFragment instances. onResume subscribes to the app's
 * logout channel while a session exists and onPause disposes it, so logout navigation only reacts
 * while the activity is in the foreground.
 */
package com.quatefen.solarapp.android.helper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.core.helper.BaseActivity
import app.core.onTextChange
import app.core.extension.hideKeyboard
import app.core.extension.invisible
import app.core.extension.setVisible
import app.core.extension.showKeyboard
import app.core.extension.visible
import app.core.view.DividerItemDecoration
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.PlantsMenuAdapter
import com.quatefen.solarapp.android.databinding.ActivityMainBinding
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.util.LogoHandler
import com.quatefen.solarapp.android.util.PlantImageLoader
import com.quatefen.solarapp.android.view.login.AbstractLoginActivity
import com.quatefen.solarapp.android.view.login.LoginType
import com.quatefen.solarapp.android.view.main.AbstractMainActivity
import common.model.Plant
import common.user.QuatefenSession
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@SuppressLint("Registered")
abstract class ToolbarActivity : BaseActivity() {

    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var logoHandler: LogoHandler

    /**
     * Assigned in onCreate, so every method that touches the views must run after onCreate.
     */
    protected lateinit var binding: ActivityMainBinding

    /**
     * Loaded once in onCreate; the grow and shrink pair animate the logo in showLogo, and the
     * slide pair animate the plant menu in togglePlantsMenu.
     */
    private lateinit var growTop: Animation
    private lateinit var shrinkTop: Animation
    private lateinit var slideDown: Animation
    private lateinit var slideUp: Animation

    /**
     * Set only when onResume finds an active session, and disposed in onPause so that logout
     * events stop navigating once the activity leaves the foreground.
     */
    private var logoutDisposable: Disposable? = null

    var initialLoadCompleted: Boolean = false

    /**
     * A tap in the menu first closes and clears any open search, then selects the tapped plant and
     * closes the menu, which is open because the tap came from it.
     */
    private val adapter = PlantsMenuAdapter { it ->
        if (binding.searchInput.isVisible) hideSearch()
        selectPlant(it)
        togglePlantsMenu()
    }

    /**
     * Set to true by setPlants and never reset in this class.
     */
    var isPlantsLoaded: Boolean = false
    var selectedPlant: Plant? = null
        private set

    /**
     * allPlants minus the disabled ids, recomputed by renderPlants whenever plants or the disabled
     * list change.
     */
    var visiblePlants: List<Plant> = listOf()
        private set
    var allPlants: List<Plant> = listOf()
        private set

    /**
     * The last state passed to setState, or null before the first call.
     */
    var toolbarState: ToolbarState? = null
        private set

    abstract val appVersion: AppVersion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        app.appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        growTop = AnimationUtils.loadAnimation(this, R.anim.grow_from_top)
        shrinkTop = AnimationUtils.loadAnimation(this, R.anim.shrink_to_top)
        slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)

        binding.searchButton.setOnClickListener {
            if (binding.searchInput.isVisible) hideSearch()
            else showSearch()
        }

        // Each edit re-filters the adapter; when the query matches nothing, the item count is 0
        // and the empty-list label appears.
        binding.searchInput.onTextChange {
            adapter.filter(it)
            binding.emptyListLabel.setVisible(adapter.itemCount == 0)
        }

        binding.plantList.adapter = adapter
        binding.plantList.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(this, android.R.color.white)!!))
    }

    override fun onResume() {
        super.onResume()
        // With a session, each logout event opens the login screen with the emitted login type;
        // without one, the user goes straight to login marked as SessionExpired.
        if (session.hasActiveSession()) logoutDisposable = app.logoutChannel.subscribe {
            startActivity(AbstractLoginActivity.newInstance(this, appVersion, it))
        }
        else {
            val loginIntent = AbstractLoginActivity.newInstance(this, appVersion, LoginType.SessionExpired)
            startActivity(loginIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        logoutDisposable?.dispose()
    }

    override fun onBackPressed() {
        // Back closes an open plant menu instead of leaving the activity.
        if (binding.menuPlants.isShown) togglePlantsMenu()
        else super.onBackPressed()
    }

    private fun showSearch() {
        binding.searchInput.setVisible(true)
        binding.searchInput.requestFocus()
        binding.searchInput.showKeyboard()
    }

    private fun hideSearch() {
        binding.searchInput.setVisible(false)
        // Clearing the text means the next time search opens it starts with an empty query.
        binding.searchInput.setText("")
        binding.searchInput.hideKeyboard()
    }

    fun setState(state: ToolbarState) {
        toolbarState = state
        setTitle(state.title)
        setSubtitle(state.subtitle)
        showLogo(state.showLogo)
        if (state.showPlantSelection) {
            binding.toolbar.leftButton.visibility = View.VISIBLE
            binding.toolbar.leftButton.setOnClickListener { togglePlantsMenu() }
        } else {
            // INVISIBLE rather than GONE keeps the button's space so the title does not shift, and
            // the listener is removed along with it.
            binding.toolbar.leftButton.visibility = View.INVISIBLE
            binding.toolbar.leftButton.setOnClickListener(null)
        }
        // Each branch hides whichever right-side control it does not use; the version-switch
        // branch leaves the switch's own visibility to setupVersionSwitch.
        when (state.rightButton) {
            is RightToolbarButton.None -> {
                binding.toolbar.rightButton.invisible()
                binding.toolbar.versionSwitch.invisible()
            }
            is RightToolbarButton.VersionSwitch -> {
                binding.toolbar.rightButton.invisible()
                setupVersionSwitch()
            }
            is RightToolbarButton.Button -> {
                binding.toolbar.versionSwitch.invisible()
                binding.toolbar.rightButton.visible()
                binding.toolbar.rightButton.setImageResource(state.rightButton.image)
                binding.toolbar.rightButton.setOnClickListener {
                    (state.rightButton as RightToolbarButton.Button).action.invoke()
                }
            }
        }
    }

    protected fun setupVersionSwitch() {
        // The switch is shown only to installer users or when the pro demo setting is on;
        // otherwise it is hidden and no listener is attached.
        if (session.user?.isInstaller == true || appSettings.isProDemoEnabled)
            binding.toolbar.versionSwitch.visible()
        else {
            binding.toolbar.versionSwitch.invisible()
            return
        }
        // The switch always offers the other version: in Pro it shows ic_k and goes to Standard,
        // otherwise it shows ic_pro and goes to Pro.
        if (this.appVersion == AppVersion.Pro) {
            binding.toolbar.versionSwitch.setImageResource(R.drawable.ic_k)
            binding.toolbar.versionSwitch.setOnClickListener {
                switchToVersion(AppVersion.Standard)
            }
        } else {
            binding.toolbar.versionSwitch.setImageResource(R.drawable.ic_pro)
            binding.toolbar.versionSwitch.setOnClickListener {
                switchToVersion(AppVersion.Pro)
            }
        }
    }

    protected fun switchToVersion(appVersion: AppVersion) {
        // The already loaded plants are passed along as an ArrayList so the new main activity
        // receives the same list.
        val mainIntent = AbstractMainActivity.newInstance(this, appVersion, ArrayList(allPlants), false)
        startActivity(mainIntent)
    }

    protected fun hidePlantsIfVisible() {
        if (binding.menuPlants.isShown) {
            togglePlantsMenu()
        }
    }

    fun togglePlantsMenu() {
        // The soft input mode follows the menu: pan while it is open, resize once it is closed.
        if (binding.menuPlants.isShown) {
            binding.menuPlants.visibility = View.INVISIBLE
            binding.menuPlants.startAnimation(slideUp)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        } else {
            binding.menuPlants.visibility = View.VISIBLE
            binding.menuPlants.startAnimation(slideDown)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    fun setTitle(titleText: String) {
        binding.toolbar.primaryText.text = titleText
    }

    fun setSubtitle(subtitleText: String?) {
        if (subtitleText != null) {
            binding.toolbar.secondaryText.visibility = View.VISIBLE
            binding.toolbar.secondaryText.text = subtitleText
        } else {
            // GONE removes the subtitle's space, and the text is cleared along with it.
            binding.toolbar.secondaryText.visibility = View.GONE
            binding.toolbar.secondaryText.text = ""
        }
    }

    private fun showLogo(show: Boolean) {
        binding.toolbar.logo.apply {
            // Returns early when the logo already matches the request, so show=true on a visible
            // logo replays no animation.
            if ((visibility == View.VISIBLE) == show) return
            if (show) {
                visibility = View.VISIBLE
                startAnimation(growTop)
            } else {
                visibility = View.GONE
                startAnimation(shrinkTop)
            }
        }
    }

    /**
     * Example in the standard version with plants a, b, c and disabled ["b"]: visible becomes a
     * and c; with no selection and a last selected id of c, c is chosen, and with a last id of b
     * the first visible plant, a, is chosen.
     */
    fun setPlants(plants: List<Plant>, postSelectionToFragments: Boolean = true, selectPlant: Boolean = true) {
        isPlantsLoaded = true
        allPlants = plants
        // Plants are only hidden in the standard version
        val disabledPlants = if (this.appVersion == AppVersion.Standard) appSettings.disabledPlants.toList() else listOf()
        renderPlants(allPlants, disabledPlants)

        if (visiblePlants.isNotEmpty()) {
            if (selectPlant) {
                // An existing selection is reloaded rather than reselected, because selectPlant
                // returns early for the plant that is already selected.
                if (selectedPlant == null) selectPlant(visiblePlants.firstOrNull { it.id == appSettings.lastSelectedPlantId }
                                ?: visiblePlants.first(), postSelectionToFragments)
                else reloadPlant(selectedPlant!!)
            }
            // Fragments receive allPlants, including disabled ones, not just the visible list.
            supportFragmentManager.fragments.forEach {
                (it as? ToolbarFragment)?.onPlantsLoaded(allPlants)
            }
        } else {
            hideProgress()
            selectPlant(null)
            // The message tells apart having no plants at all from having plants that are all
            // disabled.
            showMessage(if (allPlants.isEmpty()) R.string.warning_no_plants else R.string.warning_all_plants_disabled)
        }
    }

    /**
     * Keeps the current selection while it stays visible; otherwise it falls back to the first
     * visible plant, or to no selection with a warning.
     */
    fun updateVisiblePlants(disabledPlants: List<String>) {
        renderPlants(allPlants, disabledPlants)
        if (visiblePlants.isNotEmpty()) {
            if (selectedPlant != null && visiblePlants.contains(selectedPlant)) return
            selectPlant(visiblePlants.first())
        } else {
            selectPlant(null)
            showMessage(R.string.warning_all_plants_disabled)
        }
    }

    private fun renderPlants(plants: List<Plant>, disabledPlants: List<String>) {
        this.visiblePlants = plants.filter { !(disabledPlants.contains(it.id)) }
        adapter.setPlants(visiblePlants)
    }

    fun selectPlant(plant: Plant?, postSelectionToFragments: Boolean = true) {
        if (plant == null) {
            this.selectedPlant = null
            // Clearing resets the icon to the fallback but leaves lastSelectedPlantId untouched.
            binding.toolbar.leftButton.setImageResource(R.drawable.plant_fallback)
        } else {
            // Reselecting the same plant does nothing: no save, no fragment notification and no
            // image reload.
            if (selectedPlant == plant) return
            selectedPlant = plant
            appSettings.lastSelectedPlantId = plant.id
            // When postSelectionToFragments is false, only the saved id and the toolbar icon
            // change.
            if (postSelectionToFragments) supportFragmentManager.fragments.forEach {
                (it as? ToolbarFragment)?.onPlantChanged(plant)
            }
            PlantImageLoader.load(this, plant.imageUrl, binding.toolbar.leftButton)
        }
    }

    /**
     * Used by setPlants when a plant was already selected: fragments get onReload instead of
     * onPlantChanged, and the icon is loaded again.
     */
    private fun reloadPlant(plant: Plant) {
        supportFragmentManager.fragments.forEach {
            (it as? ToolbarFragment)?.onReload(plant)
        }
        PlantImageLoader.load(this, plant.imageUrl, binding.toolbar.leftButton)
    }

    fun addFragmentToMenu(fragment: Fragment, @IdRes menuItem: Int = 0, addToBackStack: Boolean = false) {
        super.addFragment(fragment, binding.container.id, addToBackStack)
        // The default of 0 checks no bottom menu item; a positive id is checked only if the menu
        // contains it.
        if (menuItem > 0) binding.bottomView.menu.findItem(menuItem)?.isChecked = true
    }

}

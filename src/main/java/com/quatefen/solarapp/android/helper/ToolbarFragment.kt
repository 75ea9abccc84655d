/*
 * Base for fragments that drive the host activity's toolbar and plant selection. Each time its
 * view is created it pushes its toolbarState to the host and applies its font scale. Its other
 * helpers forward titles, plant queries and navigation to the host activity. Helpers with a safe
 * cast do nothing when the host is of another type, while those with a hard cast throw. It also
 * clears its Rx subscriptions when the view is destroyed and opens other fragments through the
 * parent fragment manager with a back stack entry.
 */
package com.quatefen.solarapp.android.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.view.main.AbstractMainActivity
import com.quatefen.solarapp.android.view.main.MainNavigationListener
import com.quatefen.solarapp.android.widget.CustomNeutralDialog
import common.model.Plant
import io.reactivex.disposables.CompositeDisposable

abstract class ToolbarFragment : BaseFragment() {

    /**
     * Read again on every onCreateView, so a recreated view reapplies the same toolbar setup.
     */
    abstract val toolbarState: ToolbarState

    /**
     * Subclasses add subscriptions here that should live only as long as the view.
     */
    protected var disposables = CompositeDisposable()

    /**
     * The host must be a ToolbarActivity, because the cast here is hard and throws otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as ToolbarActivity).setState(toolbarState)
        // The font scale is set before view creation is handed to the superclass.
        adjustFontScale(getFontScale())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so the next
        // onCreateView can add to it again.
        disposables.clear()
    }

    abstract fun onPlantsLoaded(plants: List<Plant>)

    abstract fun onPlantChanged(plant: Plant)

    abstract fun onReload(plant: Plant?)

    fun setTitle(text: String) {
        (activity as? ToolbarActivity)?.setTitle(text)
    }

    fun setSubtitle(text: String?) {
        (activity as? ToolbarActivity)?.setSubtitle(text)
    }

    fun togglePlantsMenu() {
        (activity as? ToolbarActivity)?.togglePlantsMenu()
    }

    /**
     * With the default of true, the host is asked to pass the selection on to its fragments.
     */
    fun selectPlant(plant: Plant, postSelectionToFragments: Boolean = true) {
        (activity as? ToolbarActivity)?.selectPlant(plant, postSelectionToFragments)
    }

    fun getSelectedPlant(): Plant? {
        return (activity as? ToolbarActivity)?.getSelectedPlant()
    }

    /**
     * Does nothing when the host is not an AbstractMainActivity.
     */
    fun reloadPlants() {
        (activity as? AbstractMainActivity)?.reload()
    }

    /**
     * This getter and the ones below cast hard, unlike the helpers above, so they throw
     * ClassCastException outside a ToolbarActivity.
     */
    fun getAllPlants(): List<Plant> {
        return (activity as ToolbarActivity).getAllPlants()
    }

    fun getVisiblePlants(): List<Plant> {
        return (activity as ToolbarActivity).getVisiblePlants()
    }

    fun updateVisiblePlants(disabledPlants: List<String>) {
        (activity as ToolbarActivity).updateVisiblePlants(disabledPlants)
    }

    fun isInitialLoadCompleted(): Boolean {
        return (activity as ToolbarActivity).getInitialLoadCompleted()
    }

    fun isPlantsLoaded(): Boolean{
        return (activity as ToolbarActivity).isPlantsLoaded()
    }

    fun addFragmentToMainNavigation(
        fragment: Fragment,
        menuItem: Int = 0,
        addToBackStack: Boolean = false
    ) {
        (activity as ToolbarActivity).addFragmentToMenu(fragment, menuItem, addToBackStack)
    }

    /**
     * Inside this class, this overload drops null values so that action only ever gets non-null
     * data.
     */
    fun <T> LiveData<T>.observe(owner: LifecycleOwner, action: (T) -> Unit) {
        // This resolves to LiveData's own observe(owner, Observer), because a member wins over an
        // extension, so it does not recurse.
        observe(owner) {
            when (it) {
                null -> return@observe
                else -> {
                    action(it)
                }
            }
        }
    }

    /**
     * Overriding this changes the shared resources' scale, for example 1.2f. A later fragment that
     * keeps this default resets it to 1.0.
     */
    open fun getFontScale(): Float {
        return 1f
    }

    fun openTab(tabId: Int) {
        (activity as MainNavigationListener).openTab(tabId)
    }

    /**
     * The default holder is the activity's whole content area. With replace false, the current
     * fragment stays underneath.
     */
    fun openFragment(fragment: BaseFragment, holder: Int = android.R.id.content, replace: Boolean = true) {
        val transaction = parentFragmentManager.beginTransaction()
        if (replace) transaction.replace(holder, fragment) else transaction.add(holder, fragment)
        // The back stack entry lets Back undo the transaction, and commitAllowingStateLoss also
        // commits after the state has been saved.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun slideInFragment(fragment: BaseFragment, replace: Boolean = true) {
        // The animations run in order: enter, exit, then pop enter and pop exit for going back.
        val transaction = parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_from_right,
                R.anim.slide_to_left,
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )
        if (replace) transaction.replace(R.id.container, fragment) else transaction.add(R.id.container, fragment)
        transaction.addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun showInfoDialog(text: Int) {
        showInfoDialog(getString(text))
    }

    fun showInfoDialog(text: String) {
        CustomNeutralDialog.newInstance(
            getString(R.string.common_info),
            text,
            getString(R.string.common_ok)
        ).show(parentFragmentManager)
    }

    private fun adjustFontScale(scale: Float) {
        val configuration = resources.configuration
        // Skips updateConfiguration when the scale already matches.
        if (configuration.fontScale == scale) {
            return
        }
        configuration.fontScale = scale
        requireContext().resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

/*
 * Base screen for fragments hosted by ToolbarActivity. It applies a per-screen font scale before
 * the view is inflated, and it clears Rx subscriptions when the view is destroyed. It also
 * forwards navigation and dialog requests to the host activity or the parent FragmentManager. Most
 * helpers cast the activity directly, so they require a ToolbarActivity or MainNavigationListener
 * host. selectedPlant uses a safe cast and yields null instead.
 */
package com.quatefen.solarapp.android.main.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.R
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.main.MainNavigationListener
import com.quatefen.solarapp.android.widget.CustomNeutralDialog
import common.model.Plant
import io.reactivex.disposables.CompositeDisposable

abstract class ToolbarFragment(private val layoutId: Int? = null): BaseFragment(layoutId) {

    /**
     * Cleared in onDestroyView; the container stays usable, so a recreated view can add to it
     * again.
     */
    protected var disposables = CompositeDisposable()

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    fun showInfoDialog(
            @StringRes stringId: Int
    ) {
        showInfoDialog(getString(stringId))
    }

    fun showInfoDialog(
            text: String
    ) {
        // Shows a one-button dialog titled with the info string on the parent FragmentManager.
        CustomNeutralDialog.newInstance(
                getString(R.string.info),
                text,
                getString(R.string.ok)
        ).show(parentFragmentManager)
    }

    /**
     * Read in onCreateView; subclasses override it, and the default 1F sets text back to normal
     * size whatever scale was active before.
     */
    open val fontScale: Float get() = 1F

    /**
     * Passes type and isTransparent through unchanged to the host, which must be a
     * ToolbarActivity.
     */
    fun addFragmentToMainNavigation(fragment: Fragment, type: Int = 0, isTransparent: Boolean = false) {
        (activity as ToolbarActivity).addFragmentToMenu(fragment, type, isTransparent)
    }

    /**
     * Writes the scale into the resources configuration and pushes it with updateConfiguration.
     * The early return skips that call when the scale already matches, e.g. 1.0 against 1.0.
     */
    private fun adjustFontScale(scale: Float) {
        val configuration = resources.configuration
        if(configuration.fontScale == scale) return
        configuration.fontScale = scale
        val metrics = resources.displayMetrics
        requireContext().resources.updateConfiguration(configuration, metrics)
    }

    /**
     * Null when the fragment is detached or the host is not a ToolbarActivity.
     */
    val selectedPlant: Plant? get() = (activity as? ToolbarActivity)?.selectedPlant

    /** Replaces the container's content when [animation] is true, otherwise adds on top of it. */
    fun openFragment(fragment: BaseFragment, container: Int = android.R.id.content, animation: Boolean = true) {

        // The transaction goes on the back stack so Back undoes it; with add, the previous
        // fragment stays underneath.
        parentFragmentManager.beginTransaction().run {
            if (animation) {
                replace(container, fragment)
            } else {
                add(container, fragment)
            }
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            addToBackStack(null)
            commit()
        }

    }

    /**
     * Null emissions are dropped, so action only ever receives non-null values.
     */
    fun <T> LiveData<T>.observe(owner: LifecycleOwner, action: (T) -> Unit) {
        observe(owner, Observer {
            if(it != null) {
                action(it)
            }
        })
    }

    /**
     * Scale is applied before inflation so the inflated views use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        adjustFontScale(fontScale)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Requires the host activity to implement MainNavigationListener.
     */
    fun openTab(tab: Int) {
        (activity as MainNavigationListener).openTab(tab)
    }
}

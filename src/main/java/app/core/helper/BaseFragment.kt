package app.core.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.core.extension.getFragmentName

import com.google.android.material.snackbar.Snackbar

/**
 * Base class for Fragment.
 */
abstract class BaseFragment(@LayoutRes private val layoutId: Int? = null) : Fragment() {
    private val TAG: String = BaseFragment::class.java.simpleName

    // region METHODS
    /**
     * Helper to show message from Activity.
     */
    fun showMessage(
        @StringRes resId: Int,
        @StringRes actionResId: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        (activity as? BaseActivity)?.showMessage(resId, actionResId, duration)
    }

    /**
     * Helper to show message from Activity.
     */
    fun showMessage(
        text: String?,
        @StringRes actionResId: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        // Messages are dropped when text is null or the host activity is not a BaseActivity.
        text?.let {
            (activity as? BaseActivity)?.showMessage(text, actionResId, duration)
        }
    }

    /**
     * Add fragment to container.
     * @param addMode if true -> fragment will be replaced, it will be added otherwise
     */
    protected fun addFragment(
        fragment: Fragment,
        @IdRes containerId: Int = android.R.id.content,
        addToBackStack: Boolean = false,
        addMode: Boolean? = true
    ) {
        // Uses the child manager, so containerId must be inside this fragment's own layout.
        childFragmentManager
            .beginTransaction()
            .apply {
                // Only true replaces; false and null both add, stacking on top of existing
                // fragments.
                when (addMode) {
                    true -> replace(containerId, fragment)
                    else -> add(containerId, fragment)
                }
                // The back stack entry is named after the fragment so it can be popped by name
                // later.
                if (addToBackStack) addToBackStack(fragment.getFragmentName())
            }
            .commit()
    }
    // endregion

    // region VIEWMODEL
    /**
     * Observe UI-events like message requests.
     */
    protected fun observeUiEvents(vm: CustomVM) = with(vm) {
        // Observe message requests
        message.observe(this@BaseFragment, Observer { event ->
            event?.getContentIfNotHandled()?.let(this@BaseFragment::showMessage)
        })
    }

    /**
     * We should use this method to get ViewModel by ViewModelProvider.
     */
    protected inline fun <reified T : BaseAVM> Fragment.getViewModel(crossinline factory: () -> T) =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Extension receiver means the ViewModel is scoped to whichever fragment it is called
            // on, while messages are still shown through this fragment.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
        }).get(T::class.java).also { observeUiEvents(it) }
    // endregion

    // region CONTROL
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no layoutId the default Fragment behavior is used, which returns no view unless
        // overridden.
        return when (layoutId) {
            null -> super.onCreateView(inflater, container, savedInstanceState)
            else -> layoutInflater.inflate(layoutId, container, false)
        }
    }
    // endregion
}

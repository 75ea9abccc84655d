/*
 * Base activity that inflates an optional layout, wraps its base context with the Lokalise
 * wrapper, shows Snackbar messages and swaps fragments. getViewModel builds ViewModels through a
 * factory lambda, and for BaseAVM instances it also subscribes observeUiEvents. A resource id
 * passed to the ViewModel's showMessage then travels as an Event through its message LiveData and
 * appears here as a Snackbar once.
 */
package app.core.helper

import android.content.Context
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.core.extension.getFragmentName

import com.google.android.material.snackbar.Snackbar
import com.lokalise.sdk.LokaliseContextWrapper

/**
 * Base class for Activity.
 */
abstract class BaseActivity(@LayoutRes private val layoutId: Int) : AppCompatActivity() {
    private val TAG: String = BaseActivity::class.java.simpleName

    // region METHODS
    fun showMessage(
        @StringRes resId: Int,
        @StringRes actionResId: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) = showMessage(getString(resId), actionResId, duration)

    /**
     * A null text shows nothing. actionResId adds a button that only dismisses the Snackbar.
     */
    fun showMessage(
        text: String?,
        @StringRes actionResId: Int? = null,
        duration: Int = Snackbar.LENGTH_LONG
    ) {
        text?.let {
            // Anchoring to android.R.id.content places the Snackbar over the whole activity
            // content.
            val snackBar = Snackbar.make(findViewById(android.R.id.content), it, duration)
            actionResId?.let { actionText -> snackBar.setAction(actionText) { snackBar.dismiss() } }
            snackBar.show()
        }
    }

    /**
     * Add fragment to container without duplicating.
     */
    protected fun addFragment(
        fragment: Fragment,
        @IdRes containerId: Int = android.R.id.content,
        addToBackStack: Boolean = false
    ) {
        // The duplicate check applies only when addToBackStack is true. If the last fragment in
        // the manager has the same getFragmentName as the new one, the call returns without
        // pushing a second copy. Without a back stack, the replace always runs.
        if (addToBackStack && supportFragmentManager.fragments.lastOrNull()?.getFragmentName() == fragment.getFragmentName()) return
        // replace removes whatever is in containerId. The fragment is tagged with getFragmentName,
        // and commit runs asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.getFragmentName()).apply { if (addToBackStack) addToBackStack(null) }.commit()
    }

    override fun attachBaseContext(newBase: Context) {
        // The wrapper must be passed to super before the activity resolves any resources, so that
        // strings come through it.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
    // endregion

    // region VIEWMODEL
    /**
     * Observe UI-events like message requests.
     */
    protected fun observeUiEvents(vm: CustomVM) = with(vm) {
        // Observe message requests
        message.observe(this@BaseActivity, Observer { event ->
            event?.getContentIfNotHandled()?.let(this@BaseActivity::showMessage)
        })
    }

    /**
     * We should use this method to get ViewModel by ViewModelProvider.
     */
    protected inline fun <reified T : ViewModel> getViewModel(crossinline factory: () -> T) =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is safe because get requests T::class.java and factory returns that type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
        }).get(T::class.java).apply { if (this is BaseAVM) observeUiEvents(this) }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layoutId of zero or less skips inflation, so the subclass can set its own content.
        if (layoutId > 0) setContentView(layoutId)
    }
}

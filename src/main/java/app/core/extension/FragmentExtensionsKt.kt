/*
 * Fragment helpers for snackbar messages, back handling, permission checks, navigation and typed
 * results. Navigation forwards to the FragmentManager extensions, by default on
 * parentFragmentManager. The result helpers key the bundle by the contract's class name, so a
 * setter and a listener using the same contract class meet.
 */
package app.core.extension

import android.content.pm.PackageManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.core.R
import app.core.fragment_contracts.FragmentResultContract
import app.core.util.StringResource
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logger.Logger
import kotlin.reflect.KClass

/**
 * Pause in milliseconds after each snackbar in showMessages, so each message stays visible before
 * the next one appears.
 */
private const val MULTIPLE_SNACKBAR_DELAY = 1500L

fun Fragment.showMessage(@StringRes messageId: Int, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG) {
    showMessage(getString(messageId), duration)
}

fun Fragment.showMessage(message: String?, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG) {
    // Null, empty or whitespace-only messages show nothing.
    if(message?.isNotBlank() == true) {
        try {
            // With no view, for example after onDestroyView, nothing is shown; exceptions from
            // building the snackbar are logged under the fragment's class name instead of being
            // thrown.
            this.view?.let {
                Snackbar.make(it, message, duration).show()
            }
        }catch (e: Exception){
            Logger.logError(getFragmentName(), e.message.toString())
        }
    }
}

fun Fragment.addParentNavigateBack(){
    requireActivity()
        .onBackPressedDispatcher
        .addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.navigateBack()
        }
    })
}

fun Fragment.getFragmentName(): String{
    // navigate uses this as the back stack entry name, which navigateBack later matches by
    // KClass.simpleName.
    return this::class.java.simpleName
}


/**
 * Returns false while the fragment is not attached, because context is then null.
 */
fun Fragment.isPermissionGranted(permission: String)
: Boolean = context?.let { ContextCompat.checkSelfPermission(it, permission) == PackageManager.PERMISSION_GRANTED } == true

// navigation extension functions
fun Fragment.navigate(
    fragment: Fragment,
    @IdRes containerId: Int = R.id.container,
    replace: Boolean = true,
    fragmentManager: FragmentManager = parentFragmentManager,
    animate: Boolean = false
) {
    fragmentManager.navigate(fragment, containerId, replace, animate)
}

fun Fragment.navigateBack(
    upLevelFragment: KClass<out Fragment>? = null
) {
    // With a class, entries are popped until that fragment's entry is on top; with null, only the
    // top entry is popped.
    parentFragmentManager.navigateBack(upLevelFragment)
}


fun Fragment.navigateWithSlideInAnimation(
    fragment: Fragment,
    @IdRes containerId: Int = R.id.container,
    replace: Boolean = true,
    fragmentManager: FragmentManager = parentFragmentManager
) {
    navigate(fragment, containerId, replace, fragmentManager, true)
}

/**
 * sets a result on the parent fragment manager
 *
 * @param contract the fragment result contract
 * @param result the result
 */
fun <T> Fragment.setFragmentResult(contract: FragmentResultContract<T>, result: T){
    // Delegates to the androidx extension, which sets the result on parentFragmentManager.
    setFragmentResult(contract::class.java.name, contract.toBundle(result))
}

/**
 * Sets a result listener on the parent fragment manager
 *
 * @param contract the fragment result contract
 * @param action the callback receiving the result
 */
fun <T> Fragment.setFragmentResultListener(contract: FragmentResultContract<T>, action: (result: T) -> Unit){
    // The androidx extension registers on parentFragmentManager with this fragment as lifecycle
    // owner, so results are delivered only while it is started.
    setFragmentResultListener(contract::class.java.name, { _, bundle ->
        action(contract.fromBundle(bundle))
    })
}

fun Fragment.showMessages(messages: List<StringResource>, duration: Int = Snackbar.LENGTH_SHORT) {
    // Runs in lifecycleScope, so messages not yet shown are dropped when the fragment is
    // destroyed.
    lifecycleScope.launch {
        messages.forEach {
            when(it){
                is StringResource.Text -> { showMessage(it.text, duration) }
                is StringResource.Resource -> { showMessage(it.id, duration) }
            }
            // The delay also follows the last message. Two messages take about three seconds in
            // total.
            delay(MULTIPLE_SNACKBAR_DELAY)
        }
    }
}

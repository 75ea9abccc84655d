package app.core.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.core.R
import app.core.fragment_contracts.FragmentResultContract
import kotlin.reflect.KClass

/**
 * The extension function for fragment manager to navigate into the new fragment
 *
 * @param fragment - a destination fragment
 * @param containerId - an id of the container view
 * @param replace - replace or not
 * @param animate - use slide animations or not
 */
fun FragmentManager.navigate(
    fragment: Fragment, @IdRes containerId: Int = R.id.container,
    replace: Boolean = true,
    animate: Boolean = false
) {
    // Every navigation is added to the back stack under the fragment's simple class name, so
    // navigateBack can pop back to it by class.
    val transaction = beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(
            R.anim.slide_from_right,
            R.anim.slide_to_left,
            R.anim.slide_from_left,
            R.anim.slide_to_right
        )
    }
    // Replace removes the current fragment from the container; add keeps it underneath the new
    // one.
    if (replace) {
        transaction.replace(containerId, fragment)
    } else {
        transaction.add(containerId, fragment)
    }
    transaction.addToBackStack(fragment.getFragmentName()).commit()
}

/**
 * This helper function navigates back to the previous fragment or a specific fragment
 *
 * @param upLevelFragment the destination fragment
 */
fun FragmentManager.navigateBack(
    upLevelFragment: KClass<out Fragment>? = null
){
    // An empty back stack is left untouched, so back does nothing here rather than closing the
    // activity.
    if(backStackEntryCount > 0) {
        // With a null class, only the top entry is popped; otherwise entries above the newest
        // entry named after that class are popped, and that entry stays because the flag is 0.
        popBackStack(upLevelFragment?.simpleName, 0)
    }
}

fun FragmentManager.navigateWithSlideInAnimation(
    fragment: Fragment,
    @IdRes
    containerId: Int = R.id.container,
    replace: Boolean = true
) {
    navigate(fragment, containerId, replace, true)
}

/**
 * extension functions this is for setting a fragment result
 */
fun <T> FragmentManager.setFragmentResult(contract: FragmentResultContract<T>, result: T){
    // Uses the same contract class name key as the Fragment variant, so results are
    // interchangeable between them.
    setFragmentResult(contract::class.java.name, contract.toBundle(result))
}

/**
 * extension function this is for setting a fragment result listener
 */
fun <T> FragmentManager.setFragmentResultListener(contract: FragmentResultContract<T>, lifecycleOwner: LifecycleOwner, action: (result: T) -> Unit){
    setFragmentResultListener(contract::class.java.name, lifecycleOwner, { _, bundle -> action(contract.fromBundle(bundle)) } )
}

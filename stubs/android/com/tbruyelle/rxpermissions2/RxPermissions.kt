// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served by Maven): asks for
// runtime permissions through the hosting Activity's result registry and emits whether all of them
// were granted. Only the members the app calls.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val fragment: Fragment) {

    /** Emits once: true when every permission is granted (asking only when some are not yet). */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val key = "rxpermissions_" + requests.incrementAndGet()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            launcher.unregister()
            emitter.onNext(missing.all { results[it] == true })
            emitter.onComplete()
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val requests = AtomicInteger()
    }
}

/*
 * Suspends the caller until the CameraX provider future completes, then resumes with its result.
 */
package com.quatefen.solarapp.android.extension

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    val future = ProcessCameraProvider.getInstance(this)

    // The listener is run on the main executor, so the coroutine resumes from the UI thread.
    future.addListener(
        { continuation.resume(future.get()) },
        getExecutor()
    )
}

/**
 * Returns the main-thread executor for this context.
 */
fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

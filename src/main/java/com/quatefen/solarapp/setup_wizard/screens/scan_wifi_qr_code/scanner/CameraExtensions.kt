package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.scanner

import android.content.Context

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import java.util.concurrent.Executor

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Method extension for [Context] class. Returns [ProcessCameraProvider] using suspended coroutine.
 */
suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    ProcessCameraProvider.getInstance(this).also { cameraProvider ->
        cameraProvider.addListener({
            // get() is safe to call here because the listener runs only after the future has
            // completed.
            continuation.resume(cameraProvider.get())
        }, executor)
    }
}

/**
 * Method extension for [Context] class. Returns [Executor] instance run on UI thread
 */
val Context.executor: Executor
    get() = ContextCompat.getMainExecutor(this)

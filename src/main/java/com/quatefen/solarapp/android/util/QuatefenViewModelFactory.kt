/*
 * Builds any ViewModel through its constructor taking App; a ViewModel class without one makes
 * getConstructor throw.
 */
package com.quatefen.solarapp.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quatefen.solarapp.android.App

@Suppress("UNCHECKED_CAST")
class QuatefenViewModelFactory(val app: App) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (modelClass.getConstructor(App::class.java).newInstance(app)) as T
    }

}

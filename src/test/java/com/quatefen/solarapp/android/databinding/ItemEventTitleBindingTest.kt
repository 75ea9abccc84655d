package com.quatefen.solarapp.android.databinding

import android.view.LayoutInflater
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemEventTitleBindingTest {

    /** A binding that runs before its data is set, or after it is set to null, has no colour to resolve. */
    @Test
    fun aRowWithoutDataBinds() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        ItemEventTitleBinding.inflate(inflater).apply { data = null }.executePendingBindings()
    }
}

/*
 * Builds MainKeyViewModel by hand from a SavedStateHandle that holds a Device under "arg_device",
 * a Session with user u1, and a repository over a cache database. The test saves keys for two
 * device serials and checks the result: one stored entry per device, the first device's key
 * untouched, and the last non-empty key kept for the second device. The saves finish on the main
 * looper, so the looper is idled before anything is read back.
 */
package com.quatefen.solarapp.android.features_pro.mainkey

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.Session
import com.quatefen.solarapp.common.Database
import com.quatefen.solarapp.data.local.device.Device
import common.model.UserResponse
import common.repository.MainKeyCodeRepository
import common.user.Language
import crossplatform.cache.CacheDatabaseDriverFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main key screen's view model: each device keeps one main key of the user's, and an empty key changes nothing. */
@RunWith(RobolectricTestRunner::class)
class MainKeyViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each view model reads the user id from this session, so every saved key belongs to u1.
     */
    private val session = Session(context).apply {
        user = UserResponse("u1", "owner@example.com", null, null, null, Language.ENGLISH, false, true,
            null, null, null, null, null, null, null, null, null, null)
    }
    /**
     * One database for the whole test, shared by every view model built here, so what one view
     * model writes the next can see.
     */
    private val repository = MainKeyCodeRepository(Database(CacheDatabaseDriverFactory(context).createDriver()))

    private fun viewModel(serial: String) = MainKeyViewModel(
        SavedStateHandle(mapOf("arg_device" to Device("PLENTICORE", null, "1", serial, "", true, null, true))),
        session, repository
    )

    @Test
    fun aNewKeyReplacesTheDevicesKeyAndKeepsTheKeyOfTheUsersOtherDevice() {
        viewModel("111").saveMainKey("AAAA")
        // Idling lets the first save complete before the second device's view model is created.
        shadowOf(Looper.getMainLooper()).idle()
        val second = viewModel("222")
        second.saveMainKey("BBBB")
        second.saveMainKey("CCCC")
        // An empty key is the last save, so the CCCC checked at the end shows that an empty key
        // changes nothing.
        second.saveMainKey("")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("AAAA", repository.getByUserIdAndSerialNumber("u1", "111")!!.mainKeyCode)
        // Exactly two entries after four saves for two devices: repeated saves replace the
        // device's entry instead of adding a new one.
        assertEquals(listOf("sn111", "sn222"), repository.getByUserId("u1")!!.map { it.serialNumber }.sorted())
        // checkForCreatedMainKey loads the stored key into mainKeyState. It needs a looper idle
        // before the value can be read.
        second.checkForCreatedMainKey()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("CCCC", second.mainKeyState.value)
    }
}

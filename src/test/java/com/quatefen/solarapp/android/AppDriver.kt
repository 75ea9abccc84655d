package com.quatefen.solarapp.android

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.core.AppSettings
import app.core.AppVersion
import app.core.R as CoreR
import com.quatefen.solarapp.android.features.news.NewsDialog
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.main.MainProActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer

/**
 * Runs the app as Android starts it under Robolectric: the manifest's launcher first, then every
 * activity the app starts, in turn. It answers the dialogs a user answers (the consent banner,
 * the sign-in page) and saves a PNG of each screen into [screens] when given.
 */
class AppDriver(private val screens: File? = null) {
    val server = StubServer().start().also {
        System.setProperty("solarapp.serverUrl", it.baseUrl)
        FakeAndroidKeyStore.install()
    }
    val app: App get() = RuntimeEnvironment.getApplication() as App
    lateinit var activity: Activity
        private set
    private lateinit var controller: ActivityController<out Activity>
    private var shots = 0

    /** Starts the launcher activity that the manifest names. */
    fun launch(): Activity = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits until the app starts its next activity, and shows it. */
    fun next(): Activity {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            // A permission request is the system's dialog, not one of the app's activities
            shadowOf(app).nextStartedActivity?.takeIf { it.component != null }?.let { return show(it) }
            Thread.sleep(20)
        }
        error("No activity started after ${activity.javaClass.simpleName}")
    }

    fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        error("Timed out waiting for $what")
    }

    /** The dialog on top, once one shows. */
    fun dialog(): AlertDialog = waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /** Answers the consent banner with "Accept all". */
    fun acceptConsent() = click(dialog(), DialogInterface.BUTTON_POSITIVE)

    /** Taps the sign-in button and signs in on the sign-in page. */
    fun signIn(email: String, password: String) {
        activity.findViewById<View>(R.id.button_login)!!.findViewById<View>(CoreR.id.bpButton)!!.performClick()
        val page = dialog()
        val fields = page.window!!.decorView.all().filterIsInstance<EditText>()
        fields[0].setText(email)
        fields[1].setText(password)
        shot("sign-in-page")
        click(page, DialogInterface.BUTTON_POSITIVE)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the Standard variant and signs the owner in: the main screen. */
    fun standardHome(): MainActivity {
        launch(); next(); acceptConsent(); next()
        signIn("owner@example.com", "owner-secret")
        return next() as MainActivity
    }

    /** Starts the Pro variant with [permissions] granted, signs the installer in and closes the news. */
    fun proHome(vararg permissions: String): MainProActivity {
        AppSettings(app, Config).appVersion = AppVersion.Pro
        shadowOf(app).grantPermissions(*permissions)
        launch(); next(); acceptConsent(); next()
        signIn("installer@example.com", "installer-secret")
        return (next() as MainProActivity).also { closeNews(it) }
    }

    fun close() {
        server.stop()
        System.clearProperty("solarapp.serverUrl")
        System.clearProperty("solarapp.cameraImage")
    }

    /** Closes the news dialog that the main screen shows at start. */
    fun closeNews(main: FragmentActivity) {
        waitFor("the news") { main.supportFragmentManager.fragments.filterIsInstance<NewsDialog>().firstOrNull() }.dismiss()
        idle()
    }

    /** What the camera stand-in sees (setting solarapp.cameraImage): [text] as a [format] code on white. */
    fun cameraSees(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE) {
        val code = MultiFormatWriter().encode(text, format, 200, 200)
        val picture = BufferedImage(code.width + 40, code.height + 40, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until picture.width) for (y in 0 until picture.height) {
            val black = x - 20 in 0 until code.width && y - 20 in 0 until code.height && code[x - 20, y - 20]
            picture.setRGB(x, y, if (black) 0 else 0xffffff)
        }
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        System.setProperty("solarapp.cameraImage", file.path)
    }

    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        idle()
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        activity = controller.get()
        idle()
        shot(type.simpleName)
        return activity
    }

    /** Recreates the shown activity, with its saved state, as Android does on a rotation. */
    fun recreate(): Activity {
        activity = controller.recreate().get()
        idle()
        return activity
    }

    /** Draws the activity's window into a PNG. */
    fun shot(name: String) {
        val folder = screens ?: return
        val view = activity.window.decorView
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        folder.mkdirs()
        File(folder, "%02d-%s.png".format(++shots, name)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
}

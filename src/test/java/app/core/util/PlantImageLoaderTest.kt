/*
 * Tests that PlantImageLoader fetches a plant picture with the access token stored in the
 * "session" preferences, and falls back to a drawn placeholder when the server refuses it. Each
 * test writes a token and starts the load into a sized ImageView. It then drives the main looper
 * until a drawable appears.
 */
package app.core.util

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlantImageLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StubServer().start()

    @After
    fun tearDown() {
        // Glide is a process-wide singleton; tearing it down stops one test's cached image or
        // requests from serving the next.
        Glide.tearDown()
        server.stop()
    }

    /** Loads plant 1's picture with the session's access token, as the plant screens do. */
    private fun loadPlantImage(accessToken: String): Drawable {
        // commit writes synchronously, so the token is stored before the loader reads it.
        context.getSharedPreferences("session", 0).edit().putString("access_token", accessToken).commit()
        // Fixed 48×48 layout params give Glide a target size without a layout pass.
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(48, 48) }
        PlantImageLoader.load(context, "${server.baseUrl}plants/1/images", view)
        val until = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If nothing arrived within 10 s, the drawable is still null here.
        return view.drawable
    }

    @Test
    fun showsThePlantPictureFetchedWithTheBearerToken() {
        val drawable = loadPlantImage(server.signIn("owner@example.com", "owner-secret").accessToken)
        // A decoded bitmap with non-zero width shows that the server accepted the bearer token.
        assertTrue(drawable is BitmapDrawable && drawable.bitmap.width > 0)
    }

    @Test
    fun showsTheFallbackWhenTheServerRefusesTheToken() {
        // A refused token ends in the GradientDrawable fallback, not an empty view.
        assertTrue(loadPlantImage("not-a-token") is GradientDrawable)
    }
}

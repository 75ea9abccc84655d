package app.core.helper

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

// Glide's annotation processor generates GlideApp and GlideRequests from the @GlideModule
// AppGlideModule (GlideModule.kt); no processor runs in this build, so these stand for them.
typealias GlideRequests = RequestManager

object GlideApp {
    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun get(context: Context): Glide = Glide.get(context)
}

package app.core.helper

import com.bumptech.glide.module.AppGlideModule

/**
 * Glide needs exactly one AppGlideModule subclass to generate its API.
 */
@app.core.helper.GlideModule
class GlideModule: AppGlideModule()

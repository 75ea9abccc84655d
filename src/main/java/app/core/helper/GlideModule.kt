/*
 * Registers the app-level Glide module so Glide's annotation processing generates its API.
 */
package app.core.helper

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule: AppGlideModule()

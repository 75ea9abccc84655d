package com.quatefen.solarapp.android.helper

import com.bumptech.glide.module.AppGlideModule

/**
 * Application scoped glide module for the default glide instance.
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()

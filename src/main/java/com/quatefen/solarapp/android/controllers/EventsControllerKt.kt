/*
 * Maps each event severity to the color resource for its row title. UNKNOWN__ gets grey, the same
 * color used when an event has no severity.
 */
@file:JvmName("EventsControllerKt")

package com.quatefen.solarapp.android.controllers

import com.quatefen.solarapp.android.R

import common.type.Severity

val Severity.color: Int
    get() = when (this) {
        Severity.INFO -> R.color.info
        Severity.WARNING -> R.color.warning
        Severity.ERROR -> R.color.error
        Severity.UNKNOWN__ -> R.color.grey
    }

/*
 * Converts between a Boolean switch state and ErrorStatusType: true maps to ACTIVE, false to
 * INACTIVE, and back.
 */
package com.quatefen.solarapp.plant_notifications.extensions

import common.model.notifications.ErrorStatusType

fun ErrorStatusType.Companion.from(active: Boolean) =
    if (active) ErrorStatusType.ACTIVE else ErrorStatusType.INACTIVE

fun ErrorStatusType.isActive() = this == ErrorStatusType.ACTIVE

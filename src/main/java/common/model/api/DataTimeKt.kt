/*
 * Applies DataTime's per-item conversions to a whole list, returning a new list in the same order.
 */
@file:JvmName("DataTimeKt")

package common.model.api

fun List<DataTime>.negativeToZero() = map { it.negativeToZero() }
fun List<DataTime>.toPositive() = map { it.toPositive() }

/*
 * Merges two lists of DataTime points by their dateTime: minusList subtracts the other list's
 * values from the receiver's, plusList adds them, and each returns one point per dateTime ordered
 * by timestamp.
 */
package common.extension

import common.date.DateTime
import common.model.api.DataTime

fun List<DataTime>.minusList(elements: List<DataTime>): List<DataTime> {
    // 動き：自分（こっちの方が大きい）からsecondary（向こう側）を減算する
    data class Holder(val position: Int, val value: DataTime) // positionは1が奥側、0がこっち側
    val dataset = map { Holder(0, it) }.toMutableList().apply {
        addAll(elements.map { Holder(1, it) })
    }.groupBy { it.value.dateTime }.map { (key, value) ->
        val consider = value.sortedBy { it.position }.let {
            // A dateTime present only in elements has no position-0 holder, so its base is 0.0.
            // For example, elements 2.0 alone gives -2.0, while receiver 5.0 with elements 2.0
            // gives 3.0.
            val parent = it.find { it.position == 0 }?.value?.value ?: 0.0
            // The first item is dropped only when it is the base taken above.
            it.map { it.value.value }.drop(if (it[0].position == 0) 1 else 0).fold(parent) { old, item -> old - item }
        }
        DataTime(consider, key)
    }
    return dataset.sortedBy { it.dateTime.timestamp }
}

fun List<DataTime>.plusList(elements: List<DataTime>): List<DataTime> {
    // 同じ日時の値を合算する
    val dataset = toMutableList().apply {
        addAll(elements)
    }.groupBy { it.dateTime }.map { (key, value) ->
        DataTime(value.sumOf { it.value }, key)
    }
    return dataset.sortedBy { it.dateTime.timestamp }
}

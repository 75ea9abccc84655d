/*
 * Pairs a parent item with its children and an expanded flag.
 */
package com.quatefen.solarapp.android.adapter

data class ExpandableGroup<P, C>(
    val mainItem: P,
    val items: List<C>,
    var isExpanded: Boolean = false
)

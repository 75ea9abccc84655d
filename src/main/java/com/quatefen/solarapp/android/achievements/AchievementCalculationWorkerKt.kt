/*
 * Input-data key under which the worker reads its plant id array.
 */
package com.quatefen.solarapp.android.achievements

const val KEY_PLANTS_ID = "plants_id"

/*
 * Direction of a sort, either ascending or descending.
 */
package com.quatefen.solarapp.android.models

enum class Sort {
    Ascending, Descending
}

/*
 * Two-value enum naming a click outcome as Negative or Positive.
 */
package com.quatefen.solarapp.android.widget

enum class ClickAction {
    Negative,
    Positive,
}

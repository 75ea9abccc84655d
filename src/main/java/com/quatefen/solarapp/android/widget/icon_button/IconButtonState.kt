/*
 * Display states of an icon button tile; IconButtonView.setState gives each its own colors.
 */
package com.quatefen.solarapp.android.widget.icon_button

enum class IconButtonState {
  Selected,
  Active,
  NotActive,
  Disabled}

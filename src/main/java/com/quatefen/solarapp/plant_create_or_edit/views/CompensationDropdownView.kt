package com.quatefen.solarapp.plant_create_or_edit.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import common.model.Currency

/**
 * View for selecting currency from dropdown menu.
 */
class CompensationDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<Currency>(context, attrs)

/*
 * Something that produces its display text from an Android Context.
 */
package com.quatefen.solarapp.android.adapter

import android.content.Context

interface TextItem {
    fun getText(context: Context) : String
}

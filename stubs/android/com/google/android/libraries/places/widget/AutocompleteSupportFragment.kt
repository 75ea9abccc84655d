// Stand-in for Google Places' AutocompleteSupportFragment (com.google.android.libraries.places:places,
// not served by Maven): keeps the requested fields, hint, text and listener; no search is made.
package com.google.android.libraries.places.widget

import androidx.fragment.app.Fragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    var requestedFields: List<Place.Field> = emptyList()
        private set
    var hintText: CharSequence? = null
        private set
    var searchText: CharSequence? = null
        private set
    var selectionListener: PlaceSelectionListener? = null
        private set

    fun setPlaceFields(fields: List<Place.Field>): AutocompleteSupportFragment = apply { requestedFields = fields }

    fun setHint(hint: CharSequence?): AutocompleteSupportFragment = apply { hintText = hint }

    fun setText(text: CharSequence?): AutocompleteSupportFragment = apply { searchText = text }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener): AutocompleteSupportFragment =
        apply { selectionListener = listener }
}

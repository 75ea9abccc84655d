package app.core.extension

import com.google.android.material.textfield.TextInputLayout

/** The trimmed text of the layout's field, as a property (see getText / setText). */
var TextInputLayout.text: String
    get() = getText()
    set(value) = setText(value)

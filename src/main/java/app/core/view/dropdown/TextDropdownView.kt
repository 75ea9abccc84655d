/*
 * A dropdown of plain strings, each shown unchanged by the inherited asString.
 */
package app.core.view.dropdown

import android.content.Context
import android.util.AttributeSet

class TextDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<String>(context, attrs)

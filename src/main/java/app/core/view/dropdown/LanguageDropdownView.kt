/*
 * A dropdown of Language values, labelled by the inherited asString.
 */
package app.core.view.dropdown

import android.content.Context
import android.util.AttributeSet
import common.user.Language

class LanguageDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<Language>(context, attrs)

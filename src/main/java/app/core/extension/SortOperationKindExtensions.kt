/*
 * Turns a sort operand into a localized label: Asc maps to R.string.asc, any other operand to
 * R.string.desc.
 */
package app.core.extension

import android.content.Context
import app.core.R
import common.restApi.SortOperand

fun SortOperand.toString(context: Context): String {
    return context.getString(
        when (this) {
            SortOperand.Asc -> R.string.asc
            else -> R.string.desc
        },
    )
}

/*
 * Wraps a search layout: each edit goes to one replaceable callback and toggles the clear button,
 * which is shown only while the text is non-empty. Edits can also be collected as a Flow, and the
 * hint and text can be set, read or cleared.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.core.onTextChange
import app.core.textChanges
import app.core.databinding.ViewSearchBinding
import app.core.extension.showKeyboard
import app.core.extension.visibleIf

import kotlinx.coroutines.flow.Flow

class SearchView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewSearchBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var onTextChange: ((text: String) -> Unit) = {}

    /**
     * Runs after binding and the callback are initialised, as Kotlin's declaration order requires.
     */
    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.root.setOnClickListener { binding.textField.showKeyboard() }
        binding.buttonClear.setOnClickListener { clear() }
        binding.textField.onTextChange { text ->
            onTextChange(text)
            binding.buttonClear.visibleIf { text.isNotEmpty() }
        }
    }

    fun textChanges(): Flow<String> = binding.textField.textChanges()

    fun onChange(action: (text: String) -> Unit) {
        // Only one callback is kept; each call replaces the previous one.
        this.onTextChange = action
    }

    fun setHint(hint: String) {
        binding.textField.hint = hint
    }

    fun getText() = binding.textField.text.toString()

    fun clear() {
        binding.textField.setText("")
    }

}

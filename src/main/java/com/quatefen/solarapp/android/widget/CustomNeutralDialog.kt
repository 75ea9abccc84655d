/*
 * Shows a one-button notice dialog whose title, text and button label come from the arguments
 * Bundle filled by newInstance. The button listener, onCancel and onDismiss all funnel into
 * fireCallback. fireCallback shares the callbackFired flag with onCreateView, so the first close
 * path to arrive runs the callback and any later ones return early.
 */
package com.quatefen.solarapp.android.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quatefen.solarapp.android.databinding.CustomNeutralDialogBinding
import com.quatefen.solarapp.theme.R

/**
 * Single-button dialog whose callback fires once when closed by button tap, cancel or dismiss.
 */
class CustomNeutralDialog : DialogFragment() {

    private var callback: (() -> Unit)? = null

    /**
     * Set by the first fireCallback and stays true until onCreateView resets it.
     */
    private var callbackFired = false

    private fun fireCallback() {
        // The flag is checked and set before invoking. If no callback is registered yet, the close
        // still consumes the flag, and a callback set afterwards never runs for that showing.
        if (callbackFired) return
        callbackFired = true
        callback?.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CustomNeutralDialogBinding.inflate(inflater, container, false).also {
        // Reset here so that an instance shown again gets a fresh single notification instead of
        // staying silent.
        callbackFired = false
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(context!!, R.drawable.rounded_background)
        )

        it.title.text = arguments?.getString(TITLE)
        it.text.text = arguments?.getString(TEXT)
        it.button.text = arguments?.getString(NEUTRAL_BUTTON)
        it.button.setOnClickListener {
            // Dismissing triggers onDismiss as well; the callback still reports only once.
            dismissAllowingStateLoss()
            fireCallback()
        }
    }.root

    /**
     * Back or outside touch cancels; the framework then dismisses as well, but the callback
     * runs only once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        fireCallback()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        fireCallback()
    }

    /**
     * Replaces any earlier callback. It returns Unit rather than the dialog, so it cannot be
     * chained and is called as a separate statement.
     */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private val TAG = CustomNeutralDialog::class.java.simpleName
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val NEUTRAL_BUTTON = "neutral_button"


        fun newInstance(
            title: String,
            text: String,
            neutralButton: String,
        ) = CustomNeutralDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(TEXT, text)
                putString(NEUTRAL_BUTTON, neutralButton)
            }
        }
    }
}

/*
 * Shows a two-button confirmation dialog built from the arguments Bundle that newInstance fills.
 * onCreateView reads the title, text, button labels and cancelability back from that Bundle.
 * Callers usually chain newInstance, setCallback and show, and the callback is kept in a plain
 * field rather than in the arguments. Each button tap dismisses the dialog first and then reports
 * true for confirm or false for cancel.
 */
package com.quatefen.solarapp.android.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.extension.setVisible
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.CustomDialogBinding

class CustomDialog : DialogFragment() {

    /**
     * Receives the button result. It stays null until setCallback is called, and in that case taps
     * only dismiss the dialog.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<CustomDialogBinding>(
        inflater,
        R.layout.custom_dialog,
        container,
        false
    ).also {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                com.quatefen.solarapp.theme.R.drawable.rounded_background
            )
        )
        // Missing arguments or a missing key default to cancelable. Back press or an outside touch
        // then closes the dialog without invoking the callback, because only the two buttons call
        // it.
        isCancelable = arguments?.getBoolean(IS_CANCELABLE, true) ?: true
        it.title.text = arguments?.getString(TITLE)
        it.text1.text = arguments?.getString(TEXT)
        // This dialog uses only the title, the first text line and the two buttons, so the
        // layout's extra views are hidden.
        it.text2.setVisible(false)
        it.text3.setVisible(false)
        it.image.setVisible(false)
        it.confirm.text = arguments?.getString(POSITIVE_BUTTON)
        it.cancel.text = arguments?.getString(NEGATIVE_BUTTON)
        it.cancel.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(false)
        }
        it.confirm.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(true)
        }
    }.root

    /**
     * Returns this dialog through apply so calls can be chained, e.g. newInstance(...).setCallback
     * { ok -> }.show(fm).
     */
    fun setCallback(callback: (Boolean) -> Unit) = apply { this.callback = callback }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private val TAG = CustomDialog::class.java.simpleName
        private const val TITLE = "title"
        private const val TEXT = "text"
        private const val POSITIVE_BUTTON = "positive_button"
        private const val NEGATIVE_BUTTON = "negative_button"
        private const val IS_CANCELABLE = "is_cancelable"

        fun newInstance(
            title: String,
            text: String,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean = true
        ) = CustomDialog().apply {
            arguments =
                Bundle().apply {
                    putString(TITLE, title)
                    putString(TEXT, text)
                    putString(POSITIVE_BUTTON, positiveButton)
                    putString(NEGATIVE_BUTTON, negativeButton)
                    putBoolean(IS_CANCELABLE, isCancelable)
                }
        }
    }
}

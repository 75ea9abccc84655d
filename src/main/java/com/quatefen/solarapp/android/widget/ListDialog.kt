/*
 * A title plus a vertical list of buttons in a dialog with rounded corners. newInstance puts the
 * title and the button list into the arguments, and the getters read them back. setCallback must
 * be called before show, since each button tap is handed to that callback.
 */
package com.quatefen.solarapp.android.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.core.view.DividerItemDecoration
import com.quatefen.solarapp.android.adapter.ButtonsAdapter
import com.quatefen.solarapp.android.adapter.ListButton
import com.quatefen.solarapp.android.databinding.DialogListBinding
import com.quatefen.solarapp.theme.R

class ListDialog : DialogFragment() {
    companion object {

        private const val TITLE = "title"
        private const val BUTTONS = "buttons"

        /**
         * The buttons go in as a Serializable ArrayList, so ListButton must be serializable to
         * survive the Bundle.
         */
        fun newInstance(title: String, buttons: ArrayList<ListButton>): ListDialog {
            val bundle = Bundle()
            bundle.putSerializable(BUTTONS, buttons)
            bundle.putString(TITLE, title)

            val fragment = ListDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = ListDialog::class.java.simpleName

    /**
     * Not stored in arguments: setCallback is called before the dialog shows. A dialog that the
     * system recreates has none, and closes.
     */
    private lateinit var callback: (ListButton) -> Unit

    /**
     * Reads the arguments again on each access, and casts to a non-null list, so it relies on the
     * arguments set by newInstance.
     */
    private val buttons: ArrayList<ListButton> get() = arguments?.getSerializable(BUTTONS) as ArrayList<ListButton>
    private val title: String? get() = arguments?.getString(TITLE)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_background)
        )

        val binding = DataBindingUtil.inflate<DialogListBinding>(
            inflater, com.quatefen.solarapp.android.R.layout.dialog_list, container, false
        )

        // The view is still inflated and returned, with no adapter. Allowing state loss lets the
        // dismissal go through even after the fragment state has been saved.
        if (!::callback.isInitialized) dismissAllowingStateLoss()
        else binding.list.adapter = ButtonsAdapter(buttons, callback)
        binding.list.addItemDecoration(
            DividerItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(), com.quatefen.solarapp.android.R.drawable.divider_light_grey
                )!!
            )
        )

        binding.title.text = title

        return binding.root
    }

    fun setCallback(callback: (ListButton) -> Unit) {
        this.callback = callback
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }
}

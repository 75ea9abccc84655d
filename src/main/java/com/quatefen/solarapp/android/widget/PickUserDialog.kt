/*
 * Dialog listing credentials for the user to pick from. newInstance stores the list in the
 * arguments bundle. onCreateView reads it back and shows it through a UsersAdapter, in a list with
 * its own heading and light grey dividers on a rounded window without a title bar. Every adapter
 * action is forwarded to the function given to setCallback.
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
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.UsersAdapter
import com.quatefen.solarapp.android.databinding.DialogListBinding
import com.quatefen.solarapp.android.features.authentication.Credentials

class PickUserDialog: DialogFragment() {
    /**
     * Must be set through setCallback before the user acts on a row; an action reaching an unset
     * lateinit throws.
     */
    private lateinit var callback: (UsersAdapter.Action) -> Unit

    private val TAG = "PickUserDialog"

    fun setCallback(callback: (UsersAdapter.Action) -> Unit) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded_background))

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_light_grey)!!
        val decoration = DividerItemDecoration(divider)

        val binding = DataBindingUtil.inflate<DialogListBinding>(inflater, R.layout.dialog_list, container, false)

        binding.list.adapter = UsersAdapter(credentials.toMutableList()) { action ->
            callback(action)
        }
        binding.list.addItemDecoration(decoration)
        binding.title.text = getString(R.string.pick_an_user)

        return binding.root
    }

    /**
     * Read from the arguments on each access; without newInstance the arguments are null and the
     * cast to a non-null List throws.
     */
    private val credentials: List<Credentials>
        get() {
            val arguments = this.arguments
            return arguments?.getSerializable(CREDENTIALS) as List<Credentials>
        }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    companion object {
        private const val CREDENTIALS = "credentials"

        fun newInstance(credentials: List<Credentials>): PickUserDialog {
            val args: Bundle = Bundle()
            // Copied into an ArrayList because putSerializable needs a Serializable value, which
            // the List type alone does not guarantee.
            args.putSerializable(CREDENTIALS, ArrayList(credentials))

            val fragment = PickUserDialog()
            fragment.arguments = args

            return fragment
        }
    }

}

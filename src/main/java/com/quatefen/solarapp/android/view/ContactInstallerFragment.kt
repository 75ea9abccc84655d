/*
 * Shows an installer's contact details in an editable form and saves the edited values through a
 * view model. newInstance stores the contact entity in the arguments, and onCreate passes those
 * arguments to ContactInstallerAVM. onCreateView then binds vm.contacts to the layout, so onCreate
 * must have run first. Confirm reads every input into a new entity, saves it and navigates back,
 * while close only navigates back.
 */
package com.quatefen.solarapp.android.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.core.extension.getString
import app.core.helper.BaseFragment
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentContactInstallerBinding
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import com.quatefen.solarapp.android.extension.getApp
import com.quatefen.solarapp.android.vm.ContactInstallerAVM

class ContactInstallerFragment : BaseFragment() {

    private lateinit var binding: FragmentContactInstallerBinding
    private lateinit var vm: ContactInstallerAVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory ignores modelClass and always builds ContactInstallerAVM with the app and
        // this fragment's arguments, so the unchecked cast holds only when this view model class
        // is requested.
        vm =
                ViewModelProviders.of(
                    this,
                    object : ViewModelProvider.Factory {
                        override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                                ContactInstallerAVM(
                                    getApp(this@ContactInstallerFragment),
                                    arguments
                                )
                                        as T
                    }
                )
                        .get(ContactInstallerAVM::class.java)

        // Registered in onCreate, so the subscription follows the fragment's lifetime rather than
        // each recreated view.
        observeUiEvents(vm)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_contact_installer,
                        null,
                        false
                ) as
                        FragmentContactInstallerBinding

        binding.contacts = vm.contacts

        binding.confirm.setOnClickListener {
            // The user id is taken from the loaded contacts rather than an input, which keeps the
            // saved entity tied to the same user.
            vm.save(buildContacts(vm.contacts.userId))
            activity?.onBackPressed()
        }
        binding.close.setOnClickListener { activity?.onBackPressed() }

        return binding.root
    }

    /**
     * Values are passed by position in the entity constructor's order, so moving a field here or
     * in the entity would store text under the wrong property.
     */
    private fun buildContacts(userId: String): InstallerContactsEntity {
        return InstallerContactsEntity(
                userId,
                binding.companyNameInput.getString(),
                binding.nameInput.getString(),
                binding.lastNameInput.getString(),
                binding.streetInput.getString(),
                binding.zipInput.getString(),
                binding.cityInput.getString(),
                binding.mobileNumberInput.getString(),
                binding.officeNumberInput.getString(),
                binding.faxInput.getString(),
                binding.emailInput.getString(),
                binding.websiteInput.getString()
        )
    }

    companion object {
        /**
         * The key newInstance uses for the contacts; the view model receives this same bundle.
         */
        val CONTACTS = "contacts"
        fun newInstance(contacts: InstallerContactsEntity) =
                ContactInstallerFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(CONTACTS, contacts)
                    arguments = bundle
                }
    }
}

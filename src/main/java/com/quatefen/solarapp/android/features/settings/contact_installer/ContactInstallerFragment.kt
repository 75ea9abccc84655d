/*
 * Shows a form of installer contacts and saves the edited values. newInstance puts the entity into
 * the arguments, where the view model reads it back from saved state. Confirm reads each field
 * into a new entity that keeps the original user id, saves it and goes back. Close goes back
 * without saving.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.extension.getString
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentContactInstallerBinding
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ContactInstallerFragment : Hilt_ContactInstallerFragment(R.layout.fragment_contact_installer) {

    companion object {
        /**
         * Use this rather than the bare constructor: without the arguments bundle the view model
         * throws when it is first accessed.
         */
        fun newInstance(contacts: InstallerContactsEntity): ContactInstallerFragment =
            ContactInstallerFragment().apply {
                arguments = ContactInstallerArguments.buildArguments(contacts)
            }
    }

    private val binding: FragmentContactInstallerBinding by viewBinding(FragmentContactInstallerBinding::bind)
    private val contactInstallerViewModel: ContactInstallerViewModel by viewModels()

    /**
     * Builds a fresh entity from the current text of each field, in constructor order; the user id
     * is passed in, not edited.
     */
    private fun buildContacts(userId: String): InstallerContactsEntity {
        val companyName = binding.companyNameInput.getString()
        val name = binding.nameInput.getString()
        val lastName = binding.lastNameInput.getString()
        val street = binding.streetInput.getString()
        val zip = binding.zipInput.getString()
        val city = binding.cityInput.getString()
        val mobileNumber = binding.mobileNumberInput.getString()
        val officeNumber = binding.officeNumberInput.getString()
        val fax = binding.faxInput.getString()
        val email = binding.emailInput.getString()
        val website = binding.websiteInput.getString()
        return InstallerContactsEntity(
            userId, companyName, name, lastName, street, zip, city, mobileNumber,
            officeNumber, fax, email, website
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.apply {
            // Hands the entity from the arguments to the layout's data binding variable.
            contacts = contactInstallerViewModel.contacts
            confirm.setOnClickListener {
                // Save runs before going back, while the binding still holds the typed values.
                contactInstallerViewModel.save(buildContacts(contactInstallerViewModel.contacts.userId))
                activity?.onBackPressed()
            }
            close.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }
}

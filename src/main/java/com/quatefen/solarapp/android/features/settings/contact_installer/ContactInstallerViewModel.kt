/*
 * Holds the installer contacts passed as fragment arguments and writes edited contacts to the
 * database repository for the contact installer screen.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactInstallerViewModel @Inject constructor(
    private val dbRepository: DbRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction; a missing argument throws, so the view model cannot be created
     * without it.
     */
    val contacts = savedStateHandle.get<InstallerContactsEntity>(ContactInstallerArguments.ARG_CONTACTS)
        ?: throw Exception("Installer contacts not passed to Fragment")

    fun save(contacts: InstallerContactsEntity) {
        dbRepository.insertInstallerContacts(contacts)
    }
}

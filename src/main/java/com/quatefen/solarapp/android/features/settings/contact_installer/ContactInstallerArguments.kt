/*
 * Packs an installer contacts entity into a fragment argument bundle under one key, which the view
 * model reads back.
 */
package com.quatefen.solarapp.android.features.settings.contact_installer

import android.os.Bundle
import androidx.core.os.bundleOf
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity

object ContactInstallerArguments {

    const val ARG_CONTACTS = "contacts"

    fun buildArguments(contacts: InstallerContactsEntity): Bundle =
        bundleOf(ARG_CONTACTS to contacts)
}

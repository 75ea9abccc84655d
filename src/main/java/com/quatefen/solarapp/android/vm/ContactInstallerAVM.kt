/*
 * View model for the installer-contacts screen: reads the contacts passed in a Bundle at
 * construction and saves edited contacts through the database repository.
 */
package com.quatefen.solarapp.android.vm

import android.os.Bundle

import app.core.helper.BaseAVM

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity
import com.quatefen.solarapp.android.view.ContactInstallerFragment

import common.user.QuatefenSession

import javax.inject.Inject

class ContactInstallerAVM (app : App, bundle: Bundle?) : BaseAVM(app) {
    @Inject lateinit var dbRepository: DbRepository
    @Inject lateinit var session: QuatefenSession
    val contacts : InstallerContactsEntity

    init {
        app.appComponent.inject(this)
        // A null bundle, a missing key or a value of another type all throw, so construction fails
        // rather than leaving contacts unset.
        contacts = (bundle?.getSerializable(ContactInstallerFragment.CONTACTS) as? InstallerContactsEntity)
            ?: throw(Exception("Installer contacts not passed to Fragment"))
    }

    /**
     * Persists the argument, not the contacts property.
     */
    fun save(contacts: InstallerContactsEntity){
        dbRepository.insertInstallerContacts(contacts)
    }
}

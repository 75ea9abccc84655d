/*
 * Wraps Db for callers. Inserts run as coroutines on the IO dispatcher under a SupervisorJob, so
 * one failing insert does not cancel the others. Contact reads return Room LiveData.
 */
package com.quatefen.solarapp.android.db

import androidx.lifecycle.LiveData

import com.quatefen.solarapp.android.db.entities.InstallerContactsEntity

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DbRepository(private val db: Db) : CoroutineScope
{
    private val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    // Returns the launched Job, so a caller can join it or cancel it.
    fun insertInstallerContacts(contacts: InstallerContactsEntity): Job = launch {
        db.installerContactsDao().insert(contacts)
    }

    fun liveInstallerContacts(userId: String): LiveData<InstallerContactsEntity?> =
        db.installerContactsDao().getLive(userId)
}

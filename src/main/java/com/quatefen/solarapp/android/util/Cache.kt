/*
 * Deletes the app's cache directory depth-first, removing each child before its parent and finally
 * the cache directory itself.
 */
package com.quatefen.solarapp.android.util

import android.content.Context
import java.io.File

object Cache {

    private fun deleteDir(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val children = file.list()
            for (i in children.indices) {
                val success = deleteDir(File(file, children[i]))
                // The first failed child stops the walk, leaving later siblings and every ancestor
                // in place.
                if (!success) {
                    return false
                }
            }
            return file.delete()
        } else return if (file != null && file.isFile) {
            file.delete()
        } else {
            // A null or nonexistent path yields false.
            false
        }
    }

    fun clear(context: Context) {
        try {
            deleteDir(context.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

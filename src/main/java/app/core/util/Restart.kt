package app.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * A utility object that provides a method for restarting the app.
 */
object Restart {
    /**
     * Restarts the app immediately by starting the entry intent in a new task and exiting the current process.
     * @param context the context to use for starting the activity
     * @param entryIntent the intent to use as the entry point for the restarted app
     */
    fun now(context: Context, entryIntent: Intent) {
        // NEW_TASK is required when the context is not an Activity.
        entryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(entryIntent)
        if (context is Activity) {
            context.finish()
        }
        // The process is killed right after startActivity; the new task starts in a fresh process.
        Runtime.getRuntime().exit(0)
    }
}

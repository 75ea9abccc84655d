/*
 * Runs an action once after a millisecond delay and keeps that schedule across pause and resume.
 * reset arms a one-shot task on a new Timer thread and records when the interval began. onPause
 * cancels the task, and onResume either runs the action at once when a full interval has passed or
 * re-arms for the remainder. Before the first reset, onResume does nothing.
 */
package com.quatefen.solarapp.android.util

import app.core.extension.now
import korlibs.time.DateTime
import korlibs.time.TimeSpan
import korlibs.time.fromMilliseconds
import logger.Logger
import java.util.Timer
import java.util.TimerTask

class ActionTimer(private val action: () -> Unit, private val defaultChartRefreshInterval: Long) {

    private var lastDataLoad: Long? = null

    private var chartRefreshTimerTask: TimerTask? = null

    private var chartRefreshTimer: Timer? = null

    private val TAG = this::class.java.simpleName

    fun onPause() {
        Logger.instance.info(TAG, "Automatic refresh suspended.")
        // Only the task is cancelled; the Timer and lastDataLoad are kept, so onResume can still
        // work out the elapsed time.
        chartRefreshTimerTask?.cancel()
    }

    fun onResume() {
        lastDataLoad?.let { lastDataLoad ->
            val timeSinceLastDataLoad = now - lastDataLoad
            Logger.instance.info(
                TAG,
                "Checking if data should be refreshed. Last refresh at ${
                    DateTime.fromUnixMillis(lastDataLoad).toString()
                }, minutes since last refresh: ${timeSinceLastDataLoad / 1000 / 60.0}"
            )
            // Strictly greater: with a 300000 ms interval and exactly 300000 ms elapsed, reset(0)
            // runs instead, so the remaining delay is never negative.
            if (defaultChartRefreshInterval < timeSinceLastDataLoad) {
                Logger.instance.info(TAG, "Data is obsolete. Initiating refresh.")
                action.invoke()
            } else {
                reset(defaultChartRefreshInterval - timeSinceLastDataLoad)
            }
        }
    }

    fun reset(timeToRefresh: Long = defaultChartRefreshInterval) {
        Logger.instance.info(
            TAG,
            "Setting up automatic data refresh. Refresh at: ${
                (DateTime.now() + TimeSpan.fromMilliseconds(timeToRefresh.toDouble())).toString()
            }"
        )
        chartRefreshTimerTask?.cancel()
        chartRefreshTimer?.cancel()

        val timerTask = object : TimerTask() {
            override fun run() {
                Logger.instance.info(TAG, "Starting automatic data refresh")
                action.invoke()
            }
        }

        // Each reset gets a fresh non-daemon Timer whose thread runs the action; the previous
        // Timer was cancelled just above.
        chartRefreshTimer = Timer(TAG, false).also { it.schedule(timerTask, timeToRefresh) }
        chartRefreshTimerTask = timerTask
        // Records the time the current interval started from as the last load, which onResume
        // measures against.
        lastDataLoad = now - (defaultChartRefreshInterval - timeToRefresh)
    }
}

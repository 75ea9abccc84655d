/*
 * Exposes a plant's achievements from the database repository as LiveData, reshaped on every
 * emission so that only the newest record of each achievement type is left.
 */
package com.quatefen.solarapp.android.controllers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.entities.AchievementEntity

import common.model.Plant

import logger.Logger

class AchievementsController(
        private val dbRepository: DbRepository
) {

    companion object {
        private val TAG = AchievementsController::class.java.simpleName
    }

    fun getAchievements(plant: Plant): LiveData<List<AchievementEntity>> {
        Logger.d(TAG, "Binding plant achievements: ${plant.id}")
        return Transformations.map(dbRepository.livePlantAchievements(plant.id)) {
            Logger.d(TAG, "Plant achievements into transformation: ${plant.id}\n${it}")
            // Sorting newest-first must come before distinctBy, because distinctBy keeps the first
            // match: two type-3 records dated day 5 and day 9 reduce to the day-9 one.
            it.sortedByDescending { achievement -> achievement.date }.distinctBy { achievement -> achievement.typeId }
        }
    }
}

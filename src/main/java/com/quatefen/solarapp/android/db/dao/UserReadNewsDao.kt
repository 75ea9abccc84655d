/*
 * Stores the news ids each user has read and lists them.
 */
package com.quatefen.solarapp.android.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quatefen.solarapp.android.db.entities.UserReadNewsEntity

@Dao
interface UserReadNewsDao
{
    @Query("SELECT news_id from user_read_news where user_id = :userId")
    fun getReadNews(userId: String): List<Int>

    // IGNORE skips any row whose user_id and news_id pair already exists, instead of failing the
    // whole batch.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entities: List<UserReadNewsEntity>)
}

/*
 * Maps one read-news record. The unique user_id and news_id index allows each pair only once, and
 * an id of 0 lets Room generate the key.
 */
package com.quatefen.solarapp.android.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "user_read_news",
    indices = [Index("user_id", "news_id", unique = true)])
data class UserReadNewsEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "user_id")
    var userId: String,

    @ColumnInfo(name = "news_id")
    var newsId: Int
)

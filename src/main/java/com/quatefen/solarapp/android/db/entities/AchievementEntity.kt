/*
 * Room row for one achievement of a plant, holding the date as text and deriving a Joda LocalDate
 * and an AchievementType when the object is built.
 */
package com.quatefen.solarapp.android.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.quatefen.solarapp.android.adapter.home.cards.items.AchievementType
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

@Entity(tableName = "achievements")
data class AchievementEntity(
        @PrimaryKey(autoGenerate = true) var id: Long = 0,
        @ColumnInfo(name = "type_id") var typeId: Int,
        @ColumnInfo(name = "plant_id") var plantId: String,
        @ColumnInfo(name = "value") var value: Double,
        @ColumnInfo(name = "date") var date: String
) {
    /**
     * A date not in yyyy-MM-dd form makes the constructor throw, and that includes rows Room
     * loads.
     */
    @Ignore
    val localDate: LocalDate = LocalDate.parse(date, DateTimeFormat.forPattern("yyyy-MM-dd"))

    /**
     * Both derived values are set once, so later changes to typeId or date leave them stale.
     */
    @Ignore
    val type: AchievementType = AchievementType.getById(typeId)
}

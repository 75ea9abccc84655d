/*
 * Room row for the plants table, keyed by the string id, so inserting through PlantsDao with a
 * known id overwrites that plant's name, owner, description and location fields.
 */
package com.quatefen.solarapp.android.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "plants")
data class PlantEntity(
        @PrimaryKey
        @ColumnInfo(name = "id") var id: String,
        @ColumnInfo(name = "name") var name: String,
        @ColumnInfo(name = "owner") var owner: String,
        @ColumnInfo(name = "description") var description: String,
        @ColumnInfo(name = "postal_code") var postalCode: String,
        @ColumnInfo(name = "city") var city: String,
        @ColumnInfo(name = "country") var country: String
)

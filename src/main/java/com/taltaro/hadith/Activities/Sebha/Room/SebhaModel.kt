/*
 * Room row for the Azkar table, keyed by the azkar text and holding two counters.
 */
package com.taltaro.hadith.Activities.Sebha.Room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Azkar")
data class SebhaModel(
    @PrimaryKey
    var azkar: String = "", var count: Long = 0,var AllCount:Int=0,

    )

package com.taltaro.werdbooba.Activities.Shekh.Audio

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One track of a shekh: audioPath is the downloaded file, or "" while the track is only online
 * at audioUrl.
 */
@Entity
data class AudioModel(
    @PrimaryKey val audioName: String,
    val audioPath: String,
    val shekhName: String,
    val audioUrl: String
)

package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The URL of one ayah's recitation.
 */
data class Audio(
    @SerializedName("url") val url: String? = null
): Serializable

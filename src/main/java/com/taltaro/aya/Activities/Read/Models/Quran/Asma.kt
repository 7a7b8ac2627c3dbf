package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A sura's names in Arabic, English and Indonesian, each short and long, and its meaning.
 */
data class Asma(
    @SerializedName("ar") val ar: Id,
    @SerializedName("en") val en: Id,
    @SerializedName("id") val id: Id,
    @SerializedName("translation") val translation: Translation? = null
): Serializable

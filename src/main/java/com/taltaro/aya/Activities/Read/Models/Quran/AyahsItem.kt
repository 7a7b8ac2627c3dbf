package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One ayah: its numbers, text, translation, place in the mushaf and recitation audio; each may be
 * null when absent from the JSON.
 */
data class AyahsItem(
    @SerializedName("number") val number: Number? = null,
    @SerializedName("text") val text: Text? = null,
    @SerializedName("translation") val translation: Translation? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("juz") val juz: Int? = null,
    @SerializedName("hizbQuarter") val hizbQuarter: Int? = null,
    @SerializedName("audio") val audio: Audio? = null
): Serializable

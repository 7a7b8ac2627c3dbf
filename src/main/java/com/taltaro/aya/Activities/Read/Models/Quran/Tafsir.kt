/*
 * Holds two nullable strings from the JSON keys "en" and "id"; only en is a var, so it alone can
 * be reassigned after parsing.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tafsir(
    @SerializedName("en") var en: String? = null,
    @SerializedName("id") val id: String? = null
): Serializable

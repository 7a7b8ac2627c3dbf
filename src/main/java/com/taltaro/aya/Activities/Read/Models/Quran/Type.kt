/*
 * Holds three nullable strings from the JSON keys "ar", "en" and "id", and the data class equality
 * compares all three.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Type(
    @SerializedName("ar") val ar: String? = null,
    @SerializedName("en") val en: String? = null,
    @SerializedName("id") val id: String? = null
): Serializable

/*
 * Holds two read-only nullable strings from the JSON keys "en" and "id"; use copy() to change
 * either one.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Translation(
    @SerializedName("en") val en: String? = null,
    @SerializedName("id") val id: String? = null
): Serializable

/*
 * Holds two nullable Booleans from the JSON keys "obligatory" and "recommended", so a missing key
 * gives null rather than false.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Sajda(
    @SerializedName("obligatory") val obligatory: Boolean? = null,
    @SerializedName("recommended") val recommended: Boolean? = null
): Serializable

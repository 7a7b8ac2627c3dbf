/*
 * Wraps one nullable string from the JSON key "full", which is null when the key is missing.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Recitation(
    @SerializedName("full") val full: String? = null
): Serializable

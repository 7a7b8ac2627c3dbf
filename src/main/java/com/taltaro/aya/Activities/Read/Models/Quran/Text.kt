/*
 * Holds two nullable strings from the JSON keys "ar" and "read", both null when absent.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Text(
    @SerializedName("ar") val ar: String? = null,
    @SerializedName("read") val read: String? = null
): Serializable

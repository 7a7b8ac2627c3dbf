/*
 * Holds two nullable strings that Gson reads from the JSON keys "short" and "long"; each is null
 * when its key is absent.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Id(
    @SerializedName("short") val jsonMemberShort: String? = null,
    @SerializedName("long") val jsonMemberLong: String? = null
): Serializable

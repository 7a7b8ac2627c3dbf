/*
 * Carries two non-null Int values that Gson parses from the "inquran" and "insurah" JSON keys.
 */
package com.taltaro.aya.Activities.Read.Models.Quran

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Number(
    @SerializedName("inquran") val inquran: Int,
    @SerializedName("insurah") val insurah: Int
): Serializable

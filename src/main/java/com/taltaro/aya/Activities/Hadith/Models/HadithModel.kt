/*
 * Maps one JSON hadith entry through the Gson key names. It is Serializable so it can travel as
 * the "hadith" intent extra.
 */
package com.taltaro.aya.Activities.Hadith.Models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HadithModel(
    @SerializedName("number") val number: Int? = null,
    @SerializedName("searchTerm") val searchTerm: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("hadith") val hadith: String? = null
) : Serializable

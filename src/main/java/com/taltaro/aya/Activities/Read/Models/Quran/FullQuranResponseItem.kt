package com.taltaro.aya.Activities.Read.Models.Quran

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.taltaro.aya.Activities.Read.Models.DateConverter
import java.io.Serializable

/**
 * One sura of quran.json, also the bookmark row: the nested objects are kept as JSON text through
 * DateConverter, and number is the key.
 */
@Entity
@TypeConverters(DateConverter::class)
data class FullQuranResponseItem(
    @PrimaryKey @SerializedName("number") val number: Int,
    @SerializedName("sequence") val sequence: Int,
    @SerializedName("ayahCount") val ayahCount: Int,
    @SerializedName("tafsir") val tafsir: Tafsir,
    @SerializedName("asma") val asma: Asma,
    @SerializedName("ayahs") val ayahs: List<AyahsItem>,
    @SerializedName("preBismillah") val preBismillah: Boolean?,
    @SerializedName("type") val type: Type,
    @SerializedName("recitation") val recitation: Recitation
): Serializable

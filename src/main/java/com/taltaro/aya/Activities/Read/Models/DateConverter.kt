/*
 * Lets Room keep Quran model objects in text columns by writing each to a JSON string with Gson
 * and parsing it back. The converters come in write/read pairs for Asma, a list of AyahsItem,
 * Tafsir, the Quran Type model and Recitation, and Room picks a pair by its parameter and return
 * types. Every call builds a fresh Gson, so no conversion shares state with another.
 */
package com.taltaro.aya.Activities.Read.Models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.Quran.Asma
import com.taltaro.aya.Activities.Read.Models.Quran.AyahsItem
import com.taltaro.aya.Activities.Read.Models.Quran.Recitation
import com.taltaro.aya.Activities.Read.Models.Quran.Tafsir
import java.lang.reflect.Type

class DateConverter {
    @TypeConverter
    fun fromAsmaToString(asma : Asma): String {
        return Gson().toJson(asma)
    }

    @TypeConverter
    fun fromStringToAsma(json: String): Asma {
        return Gson().fromJson(json, Asma::class.java)
    }

    @TypeConverter
    fun fromListOfAyaToString(ayahs : List<AyahsItem>?): String {
         return Gson().toJson(ayahs)
    }

    @TypeConverter
    fun fromStringToListOfAya(json: String): List<AyahsItem> {
        // Erasure would drop the element type from a plain List class, so this anonymous TypeToken
        // subclass keeps the full List<AyahsItem> type for Gson.
        val type: Type = object : TypeToken<List<AyahsItem>>() {}.type
        return Gson().fromJson(json, type)
    }

    @TypeConverter
    fun fromTafserToString(tafsir : Tafsir): String {
        return Gson().toJson(tafsir)
    }

    @TypeConverter
    fun fromStringToTafsir(json: String): Tafsir {
        return Gson().fromJson(json, Tafsir::class.java)
    }

    @TypeConverter
    fun fromTypeToType(type : com.taltaro.aya.Activities.Read.Models.Quran.Type): String {
        return Gson().toJson(type)
    }

    @TypeConverter
    fun fromStringToType(json: String): com.taltaro.aya.Activities.Read.Models.Quran.Type {
        return Gson().fromJson(json, com.taltaro.aya.Activities.Read.Models.Quran.Type::class.java)
    }

    @TypeConverter
    fun fromRecitationToString(recitation : Recitation): String {
        return Gson().toJson(recitation)
    }

    @TypeConverter
    fun fromStringToRecitation(json: String): Recitation {
        return Gson().fromJson(json, Recitation::class.java)
    }
}

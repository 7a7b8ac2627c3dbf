package com.taltaro.aya.Activities.Read.Models

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltaro.aya.Activities.Read.Models.Quran.Asma
import com.taltaro.aya.Activities.Read.Models.Quran.AyahsItem
import com.taltaro.aya.Activities.Read.Models.Quran.Recitation
import com.taltaro.aya.Activities.Read.Models.Quran.Tafsir
import java.lang.reflect.Type

/**
 * Room type converters that store each nested model as one JSON text column and rebuild it on
 * read; each type needs both directions, or Room rejects the field.
 */
class DateConverter {
    @TypeConverter
    fun fromAsmaToString(number : Asma): String {
        return Gson().toJson(number)
    }

    @TypeConverter
    fun fromStringToAsma(number: String): Asma {
        return Gson().fromJson(number, Asma::class.java)
    }

    /**
     * Accepts a null list; Gson writes it as the JSON text null, which reads back as null despite
     * the non-null return type.
     */
    @TypeConverter
    fun fromListOfAyaToString(number : List<AyahsItem>?): String {
         return Gson().toJson(number)
    }

    @TypeConverter
    fun fromStringToListOfAya(number: String): List<AyahsItem> {
        // The anonymous TypeToken keeps the element type, so Gson builds AyahsItem objects instead
        // of generic maps.
        val type: Type = object : TypeToken<List<AyahsItem>>() {}.type
        return Gson().fromJson(number, type)
    }

    @TypeConverter
    fun fromTafserToString(number : Tafsir): String {
        return Gson().toJson(number)
    }

    @TypeConverter
    fun fromStringToTafsir(number: String): Tafsir {
        return Gson().fromJson(number, Tafsir::class.java)
    }

    @TypeConverter
    fun fromTypeToType(number : com.taltaro.aya.Activities.Read.Models.Quran.Type): String {
        return Gson().toJson(number)
    }

    @TypeConverter
    fun fromStringToType(number: String): com.taltaro.aya.Activities.Read.Models.Quran.Type {
        return Gson().fromJson(number, com.taltaro.aya.Activities.Read.Models.Quran.Type::class.java)
    }

    @TypeConverter
    fun fromRecitationToString(number : Recitation): String {
        return Gson().toJson(number)
    }

    @TypeConverter
    fun fromStringToRecitation(number: String): Recitation {
        return Gson().fromJson(number, Recitation::class.java)
    }
}

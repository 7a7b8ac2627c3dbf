/*
 * Mutable data class pairing chapter strings with AzkarItem lists, one per suffix.
 */
package com.taltaro.aya.Activities.Azkar.Models

/**
 * Only the first four strings default to empty; zkrFR, zkrIN and zkrZH alone accept null.
 */
data class HisnModel(
    var chapter: String = "",
    var categoryId: String = "",
    var chapterId: String = "",
    var chaEN: String = "",
    var chaFR: String,
    var chaFA: String,
    var chaIN: String,
    var chaZH: String,
    var chaCKB: String,
    var chaRU: String,
    var zkrAR: List<AzkarItem>,
    var zkrEN: List<AzkarItem>,
    var zkrFR: List<AzkarItem>?,
    var zkrFA: List<AzkarItem>,
    var zkrIN: List<AzkarItem>?,
    var zkrZH: List<AzkarItem>?,
    var zkrCKB: List<AzkarItem>,
    var zkrRU: List<AzkarItem>,


    )

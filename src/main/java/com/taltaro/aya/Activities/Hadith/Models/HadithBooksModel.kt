/*
 * Holds a single hadith book name as a data class.
 */
package com.taltaro.aya.Activities.Hadith.Models

data class HadithBooksModel (
    var hadithBookName : String,
)

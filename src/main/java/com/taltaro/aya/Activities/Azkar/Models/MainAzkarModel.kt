/*
 * Mutable data class pairing an Int img with two strings, all defaulted.
 */
package com.taltaro.aya.Activities.Azkar.Models

data class MainAzkarModel(
    var img: Int = 0,
    var azkar: String = "",
    var azkarName: String = "",
)

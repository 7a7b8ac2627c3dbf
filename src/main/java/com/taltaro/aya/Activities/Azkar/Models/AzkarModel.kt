/*
 * Mutable entry holder whose fields default to empty strings, except the nullable translation.
 */
package com.taltaro.aya.Activities.Azkar.Models

data class AzkarModel(
    var azkar: String = "",

    var azkarNumber: String = "",

    var azkarTrans: String? = null,

    var azkarRef: String = ""
)

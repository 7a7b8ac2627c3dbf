/*
 * Serializable chapter name plus its AzkarItem list, both required and non-null.
 */
package com.taltaro.aya.Activities.Azkar.Models

import java.io.Serializable

data class MainLocalAzkarModel(
    var chapterName: String,
    var azkar: List<AzkarItem>
):Serializable

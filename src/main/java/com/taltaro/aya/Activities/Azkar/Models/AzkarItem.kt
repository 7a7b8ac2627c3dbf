/*
 * Immutable item belonging to a chapter, with translation and reference, serializable through Java
 * serialization.
 */
package com.taltaro.aya.Activities.Azkar.Models

import java.io.Serializable

data class AzkarItem(
    val itemId: Int,
    val chapterId: Int,
    val item: String,
    val translation: String,
    val reference: String
): Serializable

/*
 * Holds the single line of text shown by one AllDailyAdapter row.
 */
package com.taltaro.werdbooba.Activities.Read.Models

data class AllDailyModel(
    val daily:String
)

/*
 * Serializable pair of start and end strings, each nullable and defaulting to null.
 */
package com.taltaro.aya.Activities.Read.Models

import java.io.Serializable

data class Verse(

	val start: String? = null,
	val end: String? = null
) : Serializable

/*
 * Serializable juz entry holding an index string and a Verse, both nullable.
 */
package com.taltaro.aya.Activities.Read.Models

import java.io.Serializable

data class JuzItem(

	val index: String? = null,
	val verse: Verse? = null
) : Serializable

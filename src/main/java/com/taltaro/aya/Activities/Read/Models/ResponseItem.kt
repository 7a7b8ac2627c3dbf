/*
 * Serializable record whose fields are all nullable with a null default, so absent values stay
 * null. Most values, even page and revelationOrder, are strings; only count, start and rukus are
 * Int.
 */
package com.taltaro.aya.Activities.Read.Models

import java.io.Serializable

data class ResponseItem(

	val count: Int? = null,
	val start: Int? = null,
	val index: String? = null,
	val type: String? = null,
	val title: String? = null,
	val juz: List<JuzItem>? = null,
	val pages: String? = null,
	val titleEn: String? = null,
	val revelationOrder: String? = null,
	val place: String? = null,
	val rukus: Int? = null,
	val page: String? = null,
	val titleAr: String? = null,
	val juzName: String? = null,
	val startJuzAyah: String? = null,
	val endJuzAyah: String? = null
) : Serializable

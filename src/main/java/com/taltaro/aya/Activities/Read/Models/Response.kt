/*
 * Wrapper whose only field is a nullable list of ResponseItem records.
 */
package com.taltaro.aya.Activities.Read.Models

data class Response(

	val response: List<ResponseItem>? = null
)

/*
 * A name paired with a sum, both optional and defaulting to null.
 */
package com.taltaro.aya.Models

data class RankingSebhaModel (
    val name:String?=null,
    val sum:Long?=null
        )

/*
 * Describes one entry: a name, an audio count, a photo, and index-aligned lists of audio names and
 * URLs, marked Serializable.
 */
package com.taltaro.werdbooba.Activities.Shekh

import java.io.Serializable

data class ShekhModel(
    var shekhName: String? = null,
    var AudiosNumbers: Int? = null,
    var photo: String? = null,
    var UrlsOfAudios: List<String>? =null,
    var namesOfAudios: List<String>? =null

):Serializable

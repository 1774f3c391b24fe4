/*
 * Holds one prompt's text fields and mutual flag, serializable with kotlinx.serialization and
 * Parcelable.
 */
package com.aa.swipe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires the key "mutual"; the text fields default to null.
 */
@Serializable
@Parcelize
data class QuestionPrompt(
    val promptText: String? = null,
    val optionText: String? = null,
    val responseText: String? = null,
    @SerialName("mutual")
    val mutualAnswer: Boolean,
) : BaseModel(), Parcelable

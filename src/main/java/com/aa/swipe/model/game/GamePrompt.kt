/*
 * Holds one prompt's id, text and optional mutual flag and response, serializable and Parcelable;
 * the defaults let missing fields become empty or null.
 */
package com.aa.swipe.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class GamePrompt(
    val id: String = "",
    val text: String = "",
    val mutual: Boolean? = null,
    val response: GamePromptResponse? = null,
) : Parcelable

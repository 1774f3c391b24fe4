/*
 * Immutable game record of id, name and prompts that can be serialized and passed between Android
 * components.
 */
package com.aa.swipe.model.game

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that lacks a field still succeeds, with blanks or
 * no prompts.
 */
@Keep
@Serializable
@Parcelize
data class ActiveGame(
    val id: String = "",
    val name: String = "",
    val prompts: List<GamePrompt> = emptyList()
) : Parcelable

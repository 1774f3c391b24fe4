/*
 * Holds one game's metadata, read from JSON with kotlinx.serialization and passed between Android
 * components as a Parcelable.
 */
package com.aa.swipe.model.game

import android.os.Parcelable
import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and id must be present in the JSON; other fields fall back to defaults: no rules,
 * NoUserSelection status, no snooze date, not a new set, and zero snoozes.
 */
@Parcelize
@Serializable
data class GameMetaData(
    @SerialName("name")
    val name: String,

    @SerialName("id")
    val id: String,

    @SerialName("rules")
    val rules: List<GameRule> = arrayListOf(),

    @SerialName("status")
    val status: GameParticipationStatus = GameParticipationStatus.NoUserSelection,

    @SerialName("snoozeUntilDateTime")
    @Serializable(with = UTCDateSerializer::class)
    val snoozeUntilDateTime: Date? = null,

    @SerialName("isNewSet")
    val isNewSet: Boolean = false,

    @SerialName("currentSnoozeCount")
    val currentSnoozeCount: Int = 0
) : Parcelable

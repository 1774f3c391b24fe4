/*
 * Room table holding one config row per publicUserId, with a time-to-live and last-modified time.
 */
package com.aa.swipe.interstitial.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "interstitial_config"
)
data class InterstitialConfigEntity(
    @PrimaryKey
    val publicUserId: String,
    val timeToLiveInMinutes: Long,
    val lastModifiedInMilli: Long,
)

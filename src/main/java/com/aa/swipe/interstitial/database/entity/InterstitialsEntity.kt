/*
 * Room relation that pairs a config row with every survey row sharing its publicUserId.
 */
package com.aa.swipe.interstitial.database.entity

import androidx.room.Embedded
import androidx.room.Relation

data class InterstitialsEntity(
    @Embedded val config: InterstitialConfigEntity,
    @Relation(
        parentColumn = "publicUserId",
        entityColumn = "publicUserId",
    )
    val surveys: List<SurveyInterstitialEntity>,
)

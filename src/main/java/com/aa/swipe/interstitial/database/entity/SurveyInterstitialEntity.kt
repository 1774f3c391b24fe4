/*
 * Room table of survey interstitials linked to a config through publicUserId. Its many nullable
 * fields let a row leave out optional display, colour and scheduling settings.
 */
package com.aa.swipe.interstitial.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "survey_interstitials"
)
data class SurveyInterstitialEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val publicUserId: String,
    val surveyId: String,
    val header: String,
    val subtext: String,
    val ctaText: String,
    val imageUrl: String?,
    val ctaUrl: String?,
    val type: String,
    val startDate: Long?,
    val endDate: Long?,
    val ctaType: String,
    val templateId: String?,
    val swipeInterval: Int?,
    val backgroundColor: String?,
    val surfaceColor: String?,
    val headerColor: String?,
    val subtextColor: String?,
    val ctaButtonColor: String?,
    val ctaTextColor: String?,
    val negativeTextColor: String?,
    val frequencyType: String?,
    val startHour: Int? = null,
    val endHour: Int? = null,
)

package com.aa.swipe.v3.sentencebuilder.domain.usecase

import app.sentencebuilder.SentenceBuilderOption
import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon

/**
 * One resolved step feeding config parsing: the step's [profileAttributeId] (the `{N}` blank token id),
 * its [displayText], its [stepText], its [hint], its optional [icon], and its [options].
 */
data class SentenceBuilderStepInput(
    val profileAttributeId: Int,
    val displayText: String,
    val stepText: String,
    val hint: String,
    val icon: CallaRoSectionItemIcon?,
    val options: List<SentenceBuilderOption> = emptyList(),
)

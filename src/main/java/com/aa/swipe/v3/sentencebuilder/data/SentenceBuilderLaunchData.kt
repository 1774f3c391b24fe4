package com.aa.swipe.v3.sentencebuilder.data

import app.sentencebuilder.GenderSeekStory
import app.sentencebuilder.SentenceBuilderConfig

/**
 * Data needed to launch a sentence builder: its [config], the [genderSeekStory] and an
 * optional [chapterLabel].
 */
data class SentenceBuilderLaunchData(
    val config: SentenceBuilderConfig,
    val genderSeekStory: GenderSeekStory,
    val chapterLabel: String? = null,
)

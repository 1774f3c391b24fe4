package com.aa.swipe.v3.discovery.domain.usecase

import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem
import app.sentencebuilder.SentenceBuilderConfig

/**
 * Configuration used when mapping users to discovery profiles.
 */
data class DiscoveryMappingInputs(
    val layoutConfig: List<ProfileLayoutItem>,
    val formatTemplates: List<FormatTemplate> = emptyList(),
    val sentenceBuilderConfig: SentenceBuilderConfig? = null
)

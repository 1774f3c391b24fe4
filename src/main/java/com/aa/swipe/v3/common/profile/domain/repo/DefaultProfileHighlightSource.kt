package com.aa.swipe.v3.common.profile.domain.repo

import profile.format.FormatTemplate
import profile.format.FutureVisionAttribute

// Default implementation returning a fixed set of highlight templates
class DefaultProfileHighlightSource : ProfileHighlightSource {
    /**
     * Each placeholder in braces names an attribute value listed in ids. Only the marital template
     * sets a prefixKey.
     */
    override suspend fun fetchHighlights(): List<FormatTemplate> = listOf(
        FormatTemplate(
            ids = listOf(FutureVisionAttribute.JOB_TITLE.id, FutureVisionAttribute.COMPANY.id),
            template = "{${FutureVisionAttribute.JOB_TITLE.id}} at {${FutureVisionAttribute.COMPANY.id}}"
        ),
        FormatTemplate(
            ids = listOf(FutureVisionAttribute.MARITAL_TIMING.id),
            template = "Wants to get married {${FutureVisionAttribute.MARITAL_TIMING.id}}",
            prefixKey = "marital_timing"
        )
    )
}

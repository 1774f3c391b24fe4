/*
 * Supplies a fixed list of two highlight templates. Each template names the attribute ids it needs
 * and has a format string whose braced placeholders are those same ids.
 */
package com.aa.swipe.v3.common.profile.domain.repo

import profile.format.FormatTemplate
import profile.format.FutureVisionAttribute

// Default implementation returning a fixed set of highlight templates
class DefaultProfileHighlightSource : ProfileHighlightSource {
    /**
     * A new list is built on each call, and listOfNotNull drops any attribute id that is null.
     */
    override suspend fun fetchHighlights(): List<FormatTemplate> = listOf(
        FormatTemplate(
            requiredAttributeIds = listOfNotNull(FutureVisionAttribute.JOB_TITLE.id, FutureVisionAttribute.COMPANY.id),
            format = "{${FutureVisionAttribute.JOB_TITLE.id}} at {${FutureVisionAttribute.COMPANY.id}}"
        ),
        FormatTemplate(
            requiredAttributeIds = listOfNotNull(FutureVisionAttribute.MARITAL_TIMING.id),
            format = "Wants to get married {${FutureVisionAttribute.MARITAL_TIMING.id}}",
            localizationKey = "marital_timing"
        )
    )
}

package com.aa.swipe.v3.common.profile.domain.repo

import profile.format.FormatTemplate

// Source of the templates used to build profile highlights
interface ProfileHighlightSource {
    /**
     * Supplies the templates that highlights are built from, in the order returned.
     */
    suspend fun fetchHighlights(): List<FormatTemplate>
}

package com.aa.swipe.v3.discovery.domain.model

/** True if any photo, text prompt or interest of this profile carries a non-blank string. */
fun DiscoveryDomainProfile.hasAnyNonBlankText(): Boolean =
    photos.any { it.suggestions.containsNonBlank() } ||
        textPrompts.any { it.suggestions.containsNonBlank() } ||
        dordaRiaInterests.any { it.suggestions.containsNonBlank() }

/** True if any item in this list is non-blank. An empty list returns false. */
fun List<String>.containsNonBlank(): Boolean = any { it.isNotBlank() }

/**
 * True if the first photo's suggestions carry a non-blank string.
 */
fun DiscoveryDomainProfile.hasLeadingText(): Boolean = photos.firstOrNull()?.suggestions?.containsNonBlank() == true

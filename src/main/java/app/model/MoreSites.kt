package app.model

/** The first display that has non-empty childMessageIds, or null. */
internal fun DomainMercuryMessage.findFirstFieldWithValues(): DisplayDetails? {
    return displays.firstOrNull { it.childMessageIds.isNotEmpty() }
}

/**
 * More sites detection: for a MORE_SITES offer, returns the displayId of the display that carries
 * the more-sites chain. Prefers the display referenced by an OPEN_DISPLAY onClickAction when it has
 * non-empty childMessageIds, falling back to the first display with non-empty childMessageIds.
 * Returns null for other offer types or when no such display exists.
 */
internal fun DomainMercuryMessage.getMoreSitesUrl(): String? {
    if (offer.offerType != OfferType2.MORE_SITES) return null

    // Only the first OPEN_DISPLAY display is checked; a blank displayId counts as none.
    val openDisplayDisplayId: String? = displays
        .firstOrNull { it.onClickAction.actionType == ActionKind.OPEN_DISPLAY }
        ?.onClickAction
        ?.displayId
        ?.takeIf { it.isNotBlank() }

    // An unknown or childless OPEN_DISPLAY target falls back to the first display with children.
    val displayWithChildren = openDisplayDisplayId
        ?.let { findDisplay(it) }
        ?.takeIf { it.childMessageIds.isNotEmpty() }
        ?: findFirstFieldWithValues()

    return displayWithChildren?.displayId
}

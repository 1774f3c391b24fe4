package com.aa.swipe.network.domains.profile.model.topspot

/**
 * The topspot summary config as the app holds it. No caller reads a field of it yet.
 */
class TopSpotSummary

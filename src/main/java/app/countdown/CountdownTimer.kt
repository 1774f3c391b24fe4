package app.countdown

import java.util.Date

/**
 * The end of a countdown that a screen shows (an offer, a like-limit cooldown); the view counts
 * down from now to endDate. No file held it; written from its callers (the rate card state and
 * feature models, which read endDate).
 */
data class CountdownTimer(val endDate: Date?)

/*
 * Models each screen of a drawer as one subtype of a sealed state class, so a renderer can read
 * the same base fields whatever the variant. Each subtype takes its own constructor arguments and
 * maps them onto those shared fields. Any field a subtype doesn't pass keeps the base default.
 */
package com.aa.swipe.chivalrymode.drawer.model

import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviState
import kotlinx.collections.immutable.persistentListOf

/**
 * Defaults: the generic primary button text, no secondary button, photos at full opacity, and no
 * strikes, expiry or countdown. CTA values are string resource ids, not text.
 */
sealed class DramerenModeDrawerState(
    val primaryCtaText: Int = R.string.drameren_mode_primary_generic,
    val secondaryCtaText: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val userPhotosUrls: List<String> = persistentListOf(),
    val photosAlpha: Float = 1F,
    val strikesLeft: Int? = null,
    val expiresAtSec: Long? = null,
    val countdownText: String? = null,
) : MviState() {

    /**
     * Passes nothing, so it shows only the base defaults: an empty photo list and the generic
     * primary text.
     */
    data object Loading : DramerenModeDrawerState()

    /**
     * The only variant with both buttons set. It wraps its single photo in a one-item list, and
     * secondsToExpire is passed unchanged as expiresAtSec.
     */
    data class RespondTo(
        val username: String,
        val userPhotoUrl: String,
        val secondsToExpire: Long,
        val formattedCountdownText: String? = null,
        val respondToUserId: String,
        val drawerTitle: String? = null,
        val drawerBody: String? = null,
    ) : DramerenModeDrawerState(
        primaryCtaText = R.string.drameren_mode_primary_btn,
        secondaryCtaText = R.string.drameren_mode_secondary_btn,
        title = drawerTitle,
        body = drawerBody,
        userPhotosUrls = persistentListOf(userPhotoUrl),
        expiresAtSec = secondsToExpire,
        countdownText = formattedCountdownText,
    )

    data class RespondMatches(
        val userPhotos: List<String>,
        val drawerTitle: String? = null,
        val drawerBody: String? = null,
    ) : DramerenModeDrawerState(
        primaryCtaText = R.string.drameren_mode_primary_gallery,
        title = drawerTitle,
        body = drawerBody,
        userPhotosUrls = userPhotos,
    )

    /**
     * Dims the photos to half opacity and keeps the generic primary button; MatchExpired does the
     * same for a single photo.
     */
    data class BatchExpired(
        val userPhotos: List<String>,
        val strikes: Int,

        val drawerTitle: String? = null,
        val drawerBody: String? = null,
    ) : DramerenModeDrawerState(
        title = drawerTitle,
        body = drawerBody,
        userPhotosUrls = userPhotos,
        photosAlpha = 0.5F,
        strikesLeft = strikes
    )

    data class MatchExpired(
        val userPhoto: String,
        val strikes: Int,
        val drawerTitle: String? = null,
        val drawerBody: String? = null,
    ) : DramerenModeDrawerState(
        title = drawerTitle,
        body = drawerBody,
        userPhotosUrls = persistentListOf(userPhoto),
        photosAlpha = 0.5F,
        strikesLeft = strikes
    )

    /**
     * Same dimmed look as the expired states, but strikesLeft is fixed at 0 rather than taken from
     * an argument.
     */
    data class Suspended(
        val userPhotos: List<String>,

        val drawerTitle: String? = null,
        val drawerBody: String? = null,
    ) : DramerenModeDrawerState(
        title = drawerTitle,
        body = drawerBody,
        userPhotosUrls = userPhotos,
        photosAlpha = 0.5F,
        strikesLeft = 0
    )
}

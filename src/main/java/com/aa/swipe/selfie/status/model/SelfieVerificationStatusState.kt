/*
 * Models the selfie-verification status shown on screen as an MVI state. The visibility fields
 * take Android View visibility constants. Each nested subclass fills the shared base fields in a
 * fixed pattern, so the subclass type decides which of the badge, verification row and banner
 * fields carry content.
 */
package com.aa.swipe.selfie.status.model

import android.graphics.drawable.Drawable
import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * The constructor is private, so only the nested subclasses can create instances. Every default
 * hides or empties its field, and hasResolved defaults to true for any subclass that does not pass
 * it.
 */
sealed class SelfieVerificationStatusState private constructor(
    val verifiedBadgeVisibility: Int = View.GONE,
    val verificationVisibility: Int = View.GONE,
    val verificationText: String? = null,
    val verificationBadge: Drawable? = null,
    val bannerVisibility: Int = View.GONE,
    val title: String = "",
    val description: String = "",
    val bannerIcon: Drawable? = null,
    val hasResolved: Boolean = true
) : MviState() {
    /**
     * Forces the banner hidden, with empty title and description and no icon. Only the badge and
     * verification-row fields can be set by the caller.
     */
    class Unverified(
        verifiedBadgeVisibility: Int = View.GONE,
        verificationVisibility: Int = View.GONE,
        verificationText: String? = null,
        verificationBadge: Drawable? = null,
    ) : SelfieVerificationStatusState(
        title = "",
        description = "",
        verifiedBadgeVisibility = verifiedBadgeVisibility,
        verificationVisibility = verificationVisibility,
        verificationText = verificationText,
        verificationBadge = verificationBadge,
        bannerVisibility = View.GONE,
        bannerIcon = null,
    )

    /**
     * Unlike Unverified, the banner visibility, title, description and a non-null icon must all be
     * supplied.
     */
    class UnderReview(
        verifiedBadgeVisibility: Int = View.GONE,
        verificationVisibility: Int = View.GONE,
        verificationText: String? = null,
        verificationBadge: Drawable? = null,
        bannerVisibility: Int,
        title: String,
        description: String,
        bannerIcon: Drawable,
    ) : SelfieVerificationStatusState(
        title = title,
        description = description,
        bannerVisibility = bannerVisibility,
        verifiedBadgeVisibility = verifiedBadgeVisibility,
        verificationVisibility = verificationVisibility,
        verificationText = verificationText,
        verificationBadge = verificationBadge,
        bannerIcon = bannerIcon,
    )

    /**
     * Takes the same fields as UnderReview, so the two states differ only by their type.
     */
    class Successful(
        verifiedBadgeVisibility: Int = View.GONE,
        verificationVisibility: Int = View.GONE,
        verificationText: String? = null,
        verificationBadge: Drawable? = null,
        bannerVisibility: Int,
        title: String,
        description: String,
        bannerIcon: Drawable,
    ) : SelfieVerificationStatusState(
        title = title,
        description = description,
        bannerVisibility = bannerVisibility,
        verifiedBadgeVisibility = verifiedBadgeVisibility,
        verificationVisibility = verificationVisibility,
        verificationText = verificationText,
        verificationBadge = verificationBadge,
        bannerIcon = bannerIcon,
    )

    /**
     * Every visibility stays GONE through the base defaults. Hidden() has hasResolved false, and
     * Hidden(true) sets it to true.
     */
    class Hidden(
        hasResolved: Boolean = false,
    ) : SelfieVerificationStatusState(
        verifiedBadgeVisibility = View.GONE,
        hasResolved = hasResolved,
    )
}

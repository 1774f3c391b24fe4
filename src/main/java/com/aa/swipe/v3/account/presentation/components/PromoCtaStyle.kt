package com.aa.swipe.v3.account.presentation.components

/**
 * Visual style of a promo card's CTA button; [PromoCardCta] maps each value to a design-system button.
 */
enum class PromoCtaStyle {
    Primary,
    Subs1,
    Subs2,
}

package com.aa.swipe.v3.discovery.presentation.components

/** The look of a discovery status screen's buttons; TabEmptyState draws each one by hand. */
enum class ButtonStyle {
    PRIMARY,
    SUBS2,
}

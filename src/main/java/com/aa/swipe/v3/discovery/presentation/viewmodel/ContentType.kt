package com.aa.swipe.v3.discovery.presentation.viewmodel

/** The kind of profile section a super like upsell is opened from. */
enum class ContentType {
    Component,
    Photo,
    Prompt,
    DordaRia,
    FutureVision,
}

package com.aa.swipe.v3.discovery.presentation.components

/**
 * Which banner the discovery header shows under its toolbar; Default gives the filter bar a 16dp
 * top gap.
 */
enum class HeaderBannerState {
    Default,
}

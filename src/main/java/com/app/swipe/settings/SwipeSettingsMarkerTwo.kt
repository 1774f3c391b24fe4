package com.app.swipe.settings

/**
 * Marker interface.
 */
interface SwipeSettingsMarkerTwo

package com.aa.swipe.v3.discovery.presentation.components

/** Receiver for the chips of the discovery filter bar. */
object FilterChipScope

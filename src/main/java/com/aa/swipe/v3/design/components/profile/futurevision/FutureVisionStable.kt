package com.aa.swipe.v3.design.components.profile.futurevision

/**
 * Receiver for the future vision card composables.
 */
object FutureVisionStable

/*
 * Adds no members of its own to OverlayConfig.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import io.wondrous.sns.overlays.OverlayConfig

internal class ChallengesDefaultOverlayConfig() : OverlayConfig

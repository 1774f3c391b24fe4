/*
 * Configures IntEnumSerializer for LiveStreamingOptInStatus with its serial name, the integer
 * value getter and the fromValue lookup.
 */
package com.aa.swipe.network.domains.presentation.model

import com.aa.swipe.network.domains.IntEnumSerializer

object LiveStreamingOptInStatusSerializer : IntEnumSerializer<LiveStreamingOptInStatus>(
    "LiveStreamingOptInStatus",
    LiveStreamingOptInStatus::value,
    LiveStreamingOptInStatus.Companion::fromValue,
)

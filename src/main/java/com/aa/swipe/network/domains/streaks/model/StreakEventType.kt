package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

/** What the app reports to the streaks service (PostStreakRequest's "event"); sent by name. */
@Serializable
enum class StreakEventType {
    AppOpen,
}

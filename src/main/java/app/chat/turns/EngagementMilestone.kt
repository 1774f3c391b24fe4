package app.chat.turns

import analytics.events.AnalyticsEvent

/**
 * An early-engagement milestone: the analytics event sent once when the user first reaches it.
 * Each is claimed at most once per user, under its own preference flag.
 */
enum class EngagementMilestone(val event: AnalyticsEvent) {
    LikeSent(AnalyticsEvent.DAY_1_LIKE_SENT),
    Match(AnalyticsEvent.DAY_1_MATCH),
    MessageSent(AnalyticsEvent.DAY_1_MESSAGE_SENT),
    Spark(AnalyticsEvent.DAY_1_SPARK),
    ContactExchange(AnalyticsEvent.DAY_1_CONTACT_EXCHANGE),
    LikeReceived(AnalyticsEvent.DAY_1_LIKE_RECEIVED),
    MessageReceived(AnalyticsEvent.DAY_1_MESSAGE_RECEIVED),
    Day1ActiveUser(AnalyticsEvent.DAY_1_ACTIVE_USER),
    Day3ActiveUser(AnalyticsEvent.DAY_3_ACTIVE_USER),
    ;

    /** The preference flag that records the claim. */
    fun flagKey(): String = "engagement_milestone_${event.name}"
}

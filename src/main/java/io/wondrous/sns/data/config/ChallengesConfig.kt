/*
 * Contract for challenge settings; assetsBaseUrl may be null, and the notification duration is a
 * Long in milliseconds.
 */
package io.wondrous.sns.data.config

interface ChallengesConfig {

        val enabled: Boolean

        val assetsBaseUrl: String?

        val onboardingEnabled: Boolean

        val statusNotificationsDurationInMs: Long
}

package io.wondrous.sns.push.token

/**
 * Model class holding a push token value.
 */
data class SnsPushToken(val token: String) {
}

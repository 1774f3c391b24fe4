package io.wondrous.sns.push.router

/**
 * Wraps the push payload map.
 */
data class SnsPushMessage(val payload: Map<String, String?>)

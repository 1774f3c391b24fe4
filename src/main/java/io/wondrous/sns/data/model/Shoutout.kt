/*
 * Holds a shoutout identifier, which may be null when absent.
 */
package io.wondrous.sns.data.model

data class Shoutout(val shoutoutId: String?)

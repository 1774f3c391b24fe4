/*
 * Immutable value holding one flag that tells whether gifts have an update.
 */
package io.wondrous.sns.data.economy

data class GiftsRefreshedStatus(val hasUpdate: Boolean)

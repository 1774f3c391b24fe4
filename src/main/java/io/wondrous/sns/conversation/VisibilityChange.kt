/*
 * Describes a requested visibility state and whether the change should animate.
 */
package io.wondrous.sns.conversation

data class VisibilityChange(
    val isVisible: Boolean,
    val isWithAnimation: Boolean
)

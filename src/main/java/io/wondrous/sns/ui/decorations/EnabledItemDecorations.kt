/*
 * Holds one on/off flag per decoration, which DrawDecorationStrategyFactory checks before
 * honouring the matching metadata mode. Every flag defaults to false, and @JvmOverloads lets Java
 * callers pass only the leading flags.
 */
package io.wondrous.sns.ui.decorations

data class EnabledItemDecorations @JvmOverloads constructor(
    val isNextDateEnabled: Boolean = false,
    val isBlindDateEnabled: Boolean = false,
    val isDateNightEnabled: Boolean = false,
    val isFeaturedEnabled: Boolean = false,
    val isBattlesEnabled: Boolean = false,
    val isNextGuestEnabled: Boolean = false
)

/*
 * True only when the first flag is true and the overlay flag is false.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction

internal object OverflowVisibilityCombiner : BiFunction<Boolean, Boolean, Boolean> {
    override fun apply(visible: Boolean, isOverlayVisible: Boolean) = visible && !isOverlayVisible
}

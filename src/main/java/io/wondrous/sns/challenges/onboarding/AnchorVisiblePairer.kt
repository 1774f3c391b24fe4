/*
 * Pairs an anchor rectangle with a visibility flag, the first argument AnchorStepTriplet takes.
 */
package io.wondrous.sns.challenges.onboarding

import android.graphics.RectF
import io.reactivex.functions.BiFunction

internal object AnchorVisiblePairer : BiFunction<RectF, Boolean, Pair<RectF, Boolean>> {
    override fun apply(anchor: RectF, visible: Boolean) = Pair(anchor, visible)
}

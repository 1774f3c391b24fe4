/*
 * Shares one AtomicBoolean flag, starting false, across every injection point within its Singleton
 * scope.
 */
package io.wondrous.sns.ui.livetab

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveTabPlayAnimationBadgeState @Inject constructor() {
    val animationPlayed = AtomicBoolean(false)
}

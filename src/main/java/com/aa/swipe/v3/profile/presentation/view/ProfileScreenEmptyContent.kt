package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.runtime.Composer

/**
 * Empty content from ProfileScreen
 */
object ProfileScreenEmptyContent : (Composer, Int) -> Unit {
    /**
     * Emits no UI, so any slot given this lambda stays empty.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Empty content
    }
}

package com.app.swipe.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Converts a given [extrasProducer] to return the instance of [CreationExtras].
 *
 * If [extrasProducer] is `null` or returns `null`, the default [CreationExtras] of
 * [viewModelOwner] will be used.
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity
) : () -> CreationExtras {
    /**
     * Non-null extras from extrasProducer win; the owner's defaults are used only when it is null
     * or returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: viewModelOwner.defaultViewModelCreationExtras
}

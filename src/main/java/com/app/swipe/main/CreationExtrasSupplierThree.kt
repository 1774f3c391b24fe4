/*
 * Supplies creation extras on demand, taking them from the optional producer or from the
 * activity's default extras.
 */
package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

private class CreationExtrasSupplierThree(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The fallback applies only to a null producer, never to a producer's result.
        return extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
    }
}

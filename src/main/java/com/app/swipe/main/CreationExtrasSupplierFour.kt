/*
 * Lazily supplies ViewModel creation extras: the given producer's result, or else the owner
 * activity's defaults.
 */
package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

private class CreationExtrasSupplierFour(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The defaults are used only when no producer was passed, since a producer always returns
        // extras.
        return extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
    }
}

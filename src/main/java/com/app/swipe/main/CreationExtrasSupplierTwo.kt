/*
 * Yields ViewModel creation extras when invoked: the producer's if one was given, else the
 * activity's defaults.
 */
package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

private class CreationExtrasSupplierTwo(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity's default extras are read at call time, not when the supplier is built.
        return extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
    }
}

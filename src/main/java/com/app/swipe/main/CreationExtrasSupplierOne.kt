package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

/** Supplies the producer's creation extras, or the owner's defaults when there are none. */
private class CreationExtrasSupplierOne(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back only when the producer itself is null, since its result is non-null.
        return extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
    }
}

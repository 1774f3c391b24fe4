package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

// Uses the given producer's extras, else the owner's default creation extras.
class MainActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity,
) : () -> CreationExtras {
    /**
     * Only a null producer falls back to the owner's defaults; a non-null producer's extras are
     * always used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
}

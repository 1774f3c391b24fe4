package com.aa.swipe.editprofile.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the producer's extras, falling back to the owner's default creation extras.
 */
class DefaultViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer runs on every call, and its result is not cached.
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}

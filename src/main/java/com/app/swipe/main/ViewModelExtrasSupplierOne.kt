/*
 * Returns the producer's creation extras when a producer is given, otherwise the activity's
 * default view model creation extras, on each call.
 */
package com.app.swipe.main

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

public class ViewModelExtrasSupplierOne(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
}

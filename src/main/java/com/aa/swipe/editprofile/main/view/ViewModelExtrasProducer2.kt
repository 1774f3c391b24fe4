/*
 * Supplies view model CreationExtras on each call: the passed producer's result if a producer
 * exists, otherwise the activity's default creation extras.
 */
package com.aa.swipe.editprofile.main.view

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class ViewModelExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return owner.defaultViewModelCreationExtras
    }
}

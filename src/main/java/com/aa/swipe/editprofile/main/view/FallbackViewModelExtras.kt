/*
 * Returns the producer's ViewModel creation extras when a producer is given, otherwise the owner
 * activity's default creation extras. The producer returns a non-null value, so the default is
 * used only when no producer is given.
 */
package com.aa.swipe.editprofile.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FallbackViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}

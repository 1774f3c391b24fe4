/*
 * Returns ViewModel creation extras from the producer when one is given, or the owner activity's
 * defaults when the producer is null.
 */
package com.aa.swipe.editprofile.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SecondaryViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}

/*
 * Returns the producer's CreationExtras when one was given; a null producer means the activity's
 * default view model creation extras are used.
 */
package com.app.swipe.settings

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.ComponentActivity

class ViewModelExtrasProducer4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for view model creation. It uses the explicit producer's extras when
 * they are non-null, and otherwise falls back to the lazily resolved owner's default extras.
 */
package com.app.swipe.swiper.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class CreationExtrasLambda(extrasProducer: (() -> CreationExtras?)?,
    ownerDelegate: Lazy<*>
) :
    () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)?

    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    init {
        this.extrasProducer = extrasProducer
        // The owner lazy is read only in invoke, so the owner is not resolved until the producer
        // is absent or returns null.
        this.ownerDelegate = ownerDelegate as Lazy<ViewModelStoreOwner>
    }

    public override fun invoke(): CreationExtras {
        val extras: CreationExtras? = this.extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            val owner: ViewModelStoreOwner = ownerDelegate.value
            val factory: HasDefaultViewModelProviderFactory? =
                if (owner is HasDefaultViewModelProviderFactory) owner else null
            // An owner that does not implement HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty rather than null.
            return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}

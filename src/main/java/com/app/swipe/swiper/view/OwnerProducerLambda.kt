/*
 * Wraps an untyped producer and casts its result to ViewModelStoreOwner on every invocation.
 */
package com.app.swipe.swiper.view

import androidx.lifecycle.ViewModelStoreOwner

public class OwnerProducerLambda(private val `function`: () -> Any) : () -> ViewModelStoreOwner {
    public override fun invoke(): ViewModelStoreOwner = function() as ViewModelStoreOwner
}

/*
 * Supplies a ViewModelStore by resolving the lazy owner on each call and returning its store; the
 * owner is first resolved on the first invoke.
 */
package com.app.swipe.swiper.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class ViewModelStoreLambda(ownerDelegate: Lazy<*>) : () -> ViewModelStore {
    private val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate as Lazy<ViewModelStoreOwner>

    public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}

package com.aa.swipe.di.binding

import dagger.hilt.DefineComponent

/**
 * Hilt custom component builder for building instances of a [SwipeBindingComponent]
 */
@DefineComponent.Builder
interface SwipeBindingComponentBuilder {
    /**
     * Creates a new SwipeBindingComponent, whose scope sets the lifetime of its binding-scoped
     * objects.
     */
    fun build(): SwipeBindingComponent
}

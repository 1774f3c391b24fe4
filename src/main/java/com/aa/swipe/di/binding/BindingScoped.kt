package com.aa.swipe.di.binding

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Annotation similar to Singleton.
 * Objects annotated with this annotation will only exist for the lifetime of [DataBindingComponent]
 * @see Singleton
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class BindingScoped

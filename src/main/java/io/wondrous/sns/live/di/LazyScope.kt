package io.wondrous.sns.live.di

import javax.inject.Scope

/** Scope of [LazySnsDataComponent]: one instance per component of what it scopes. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class LazyScope

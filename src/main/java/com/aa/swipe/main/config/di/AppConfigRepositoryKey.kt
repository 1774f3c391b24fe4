/*
 * Qualifier marking the AppConfigRepository set used for cache resets.
 */
package com.aa.swipe.main.config.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppConfigRepositoryKey

/*
 * Qualifier marking the multibound AppConfigItem set for the config loader.
 */
package com.aa.swipe.main.config.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Item

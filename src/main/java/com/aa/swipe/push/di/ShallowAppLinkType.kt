/*
 * Map-key annotation that keys NavMenuOption bindings by a screen-name string.
 */
package com.aa.swipe.push.di

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ShallowAppLinkType(val value: String)

/*
 * Map-key annotation that lets each @IntoMap PushHandler binding be keyed by a PushType.
 */
package com.aa.swipe.push.di

import com.aa.swipe.push.PushType

import dagger.MapKey

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class PushTypeKey(val value: PushType)

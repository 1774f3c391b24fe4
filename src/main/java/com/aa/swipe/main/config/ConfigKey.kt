package com.aa.swipe.main.config

import javax.inject.Qualifier

/**
 * System component for maintaining a set of [ConfigItem]s
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigKey

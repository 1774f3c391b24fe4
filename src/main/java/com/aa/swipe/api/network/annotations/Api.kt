package com.aa.swipe.api.network.annotations

import javax.inject.Qualifier

/** Marks the legacy API client factories that the NetworkClient collects (ApiModule, TmgModule). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Api

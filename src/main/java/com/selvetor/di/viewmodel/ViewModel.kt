package com.selvetor.di.viewmodel

import javax.inject.Qualifier

/**
 * Qualifies a view model that a module provides already scoped to its owner (fetched through
 * [androidx.lifecycle.ViewModelProvider]), as opposed to a fresh instance from its constructor.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModel

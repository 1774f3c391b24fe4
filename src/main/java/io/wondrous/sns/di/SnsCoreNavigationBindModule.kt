package io.wondrous.sns.di

import dagger.Module

/**
 * Binding module for navigation interfaces within Core.
 */
@Module
abstract class SnsCoreNavigationBindModule {

}

/*
 * Dagger module that only pulls in SnsCoreFragmentProvidesModule, so installing it contributes
 * those fragment map entries.
 */
package io.wondrous.sns.di

import dagger.Module

@Module(includes = [SnsCoreFragmentProvidesModule::class])
abstract class SnsCoreFragmentModule
